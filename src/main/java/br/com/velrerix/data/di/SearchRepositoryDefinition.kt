/*
 * Koin definition that builds a SearchRepositoryImpl around a Room-backed local data source and
 * two search mappers resolved from the scope.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.repository.SearchRepositoryImpl
import br.com.velrerix.data.room.search.database.SearchRoomDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mapping.ItemListMapper as CreditCardRepositoryWrapper
import repositories.SearchRepository
import app.nomenclature.mapping.SearchDataToDomainMapper
import app.nomenclature.mapping.SearchDomainToDataMapper
import searchsource.SearchLocalDataSourceImpl

internal object SearchRepositoryDefinition : (Scope, ParametersHolder) -> SearchRepository {

    /**
     * SearchDataToDomainMapper is wrapped in CreditCardRepositoryWrapper, which is this file's
     * import alias of ItemListMapper. SearchDomainToDataMapper is passed unwrapped, and the
     * parameters are never read.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchRepository {
        // The DAO comes from SearchRoomDatabase.getDatabase on the Android application context, so
        // Koin must have been started with androidContext or this lookup fails.
        return SearchRepositoryImpl(
            SearchLocalDataSourceImpl(
                SearchRoomDatabase.getDatabase(scope.androidApplication()).getSearchDao()
            ),
            CreditCardRepositoryWrapper(scope.get<SearchDataToDomainMapper>()),
            scope.get<SearchDomainToDataMapper>()
        )
    }
}
