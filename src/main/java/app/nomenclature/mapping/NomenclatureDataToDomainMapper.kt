/*
 * Converts a stored nomenclature record into its domain model, turning the free-text type and
 * gender into enums regardless of case and copying the other fields unchanged.
 */
package app.nomenclature.mapping

import br.com.velrerix.domain.model.nomeclature.NomenclatureGender
import br.com.velrerix.domain.model.nomeclature.NomenclatureType
import mapper.Mapper
import nomenclature.NomenclatureDomain
import storage.NomenclatureData

class NomenclatureDataToDomainMapper : Mapper<NomenclatureData, NomenclatureDomain> {
    override fun map(input: NomenclatureData): NomenclatureDomain {
        val type = try {
            NomenclatureType.valueOf(input.type.uppercase())
        } catch (e: IllegalArgumentException) {
            // Type text that matches no constant becomes UNKNOWN instead of throwing.
            NomenclatureType.UNKNOWN
        }

        val gender = try {
            NomenclatureGender.valueOf(input.gender.uppercase())
        } catch (e: IllegalArgumentException) {
            // Unmatched gender text silently becomes MALE.
            NomenclatureGender.MALE
        }

        return NomenclatureDomain(
            id = input.id,
            name = input.name,
            type = type,
            code = input.code,
            gender = gender,
            icon = input.icon,
            color = input.color,
        )
    }
}
