/*
 * The contract for the locally kept nomenclatures: replace them all at once, or read the one for a
 * given field.
 */
package nomenclature

import br.com.velrerix.data.room.nomenclature.database.NomenclatureRoom

interface NomenclatureDao {
    /** Replaces what is kept with [nomenclatures]. */
    fun replaceAll(nomenclatures: List<NomenclatureRoom>)

    /** The nomenclature of a field (cell, material...), if the church has one. */
    fun getByField(field: String): NomenclatureRoom?
}
