package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.nomenclature.NomenclatureCache
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureRemoteDataSource
import br.com.velrerix.data.room.nomenclature.database.NomenclatureRoom
import br.com.velrerix.domain.model.nomeclature.Nomenclature
import br.com.velrerix.domain.model.nomeclature.NomenclatureGender
import br.com.velrerix.domain.model.nomeclature.NomenclatureType
import nomenclature.NomenclatureDao
import repository.NomenclatureRepository

/** The backend's nomenclatures, kept in the Room database and read back by what they name. */
class NomenclatureRepositoryImpl(
    private val remoteDataSource: NomenclatureRemoteDataSource,
    private val cache: NomenclatureCache,
    private val localDataSource: NomenclatureDao,
) : NomenclatureRepository {

    /**
     * Reloads all nomenclatures from the backend into Room and then drops the in-memory cache.
     */
    override suspend fun fetchNomenclatures() {
        val nomenclatures = remoteDataSource.getNomenclatures().objects.orEmpty().map {
            NomenclatureRoom(it.id, it.resourceUri, it.field, it.description, it.gender, it.singular, it.plural)
        }
        localDataSource.replaceAll(nomenclatures)
        // Clearing after the replace stops the cache from serving entries older than the new rows.
        cache.clear()
    }

    /**
     * Looks in the cache first, then in Room, and fills the cache on a Room hit.
     */
    override suspend fun getNomenclature(type: NomenclatureType): Nomenclature? {
        cache[type]?.let { return it }
        // Rows are keyed by the lowercased enum name, so a type named FOO looks up the field
        // 'foo'.
        val stored = localDataSource.getByField(type.name.lowercase()) ?: return null
        // The stored gender is uppercased before matching, so 'female' and 'FEMALE' both match. An
        // unknown value falls back to MALE.
        val gender = NomenclatureGender.entries.find { it.name == stored.gender.uppercase() } ?: NomenclatureGender.MALE
        // A missing row returns null from the line above without caching, so the next call looks
        // in Room again.
        return Nomenclature(type, gender, stored.singular, stored.plural).also { cache[type] = it }
    }
}
