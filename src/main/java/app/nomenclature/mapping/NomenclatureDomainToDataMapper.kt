/*
 * Converts a domain nomenclature back into its stored record, copying the fields one to one.
 */
package app.nomenclature.mapping

import mapper.Mapper
import nomenclature.NomenclatureDomain
import storage.NomenclatureData

class NomenclatureDomainToDataMapper : Mapper<NomenclatureDomain, NomenclatureData> {
    override fun map(input: NomenclatureDomain): NomenclatureData {
        // Type is stored lowercase but gender as the exact constant name; the reverse mapper
        // uppercases both, so either case reads back.
        return NomenclatureData(
            id = input.id,
            name = input.name,
            type = input.type.name.lowercase(),
            code = input.code,
            gender = input.gender.name,
            icon = input.icon,
            color = input.color,
        )
    }
}
