/*
 * Two suspend calls. fetchNomenclatures returns nothing; getNomenclature gives one Nomenclature
 * per type, or null.
 */
package repository

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureType

/** The church's nomenclatures: fetched from the backend and kept on the device. */
interface NomenclatureRepository {
    suspend fun fetchNomenclatures()

    suspend fun getNomenclature(type: NomenclatureType): Nomenclature?
}
