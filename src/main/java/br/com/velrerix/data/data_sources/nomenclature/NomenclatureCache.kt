/*
 * Holds at most one Nomenclature per NomenclatureType in a ConcurrentHashMap, so threads can read
 * and fill it without locking. A get returns null on a miss, and a set on an existing type
 * replaces the entry; clear empties the cache for a refresh.
 */
package br.com.velrerix.data.data_sources.nomenclature

import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureType
import java.util.concurrent.ConcurrentHashMap

/** The nomenclatures read from the database since the last refresh. */
class NomenclatureCache {
    private val nomenclatures = ConcurrentHashMap<NomenclatureType, Nomenclature>()

    operator fun get(type: NomenclatureType): Nomenclature? = nomenclatures[type]

    operator fun set(type: NomenclatureType, nomenclature: Nomenclature) {
        nomenclatures[type] = nomenclature
    }

    fun clear() = nomenclatures.clear()
}
