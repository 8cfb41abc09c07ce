/*
 * Supplies Koin with a NomenclatureRepository built from the resolved NomenclatureService, a new
 * NomenclatureCache and the DAO of the nomenclature Room database.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.nomenclature.NomenclatureCache
import br.com.velrerix.data.data_sources.nomenclature.NomenclatureRemoteDataSourceImpl
import br.com.velrerix.data.network.service.NomenclatureService
import br.com.velrerix.data.repository.NomenclatureRepositoryImpl
import br.com.velrerix.data.room.nomenclature.database.NomenclatureRoomDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.NomenclatureRepository

/**
 * Koin definition for the nomenclature repository. The remote source, cache and Room DAO are wired
 * together here.
 */
internal object NomenclatureRepositoryDefinition : Function2<Scope, ParametersHolder, NomenclatureRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NomenclatureRepository {
        // scope.androidApplication() fails unless Koin was started with an Android context. The
        // DAO is taken from the database returned by NomenclatureRoomDatabase.getDatabase. The
        // cache is constructed on each invoke, so every repository instance holds its own
        // NomenclatureCache.
        return NomenclatureRepositoryImpl(
            remoteDataSource = NomenclatureRemoteDataSourceImpl(scope.get<NomenclatureService>()),
            cache = NomenclatureCache(),
            localDataSource = NomenclatureRoomDatabase.getDatabase(scope.androidApplication()).getNomenclatureDao(),
        )
    }
}
