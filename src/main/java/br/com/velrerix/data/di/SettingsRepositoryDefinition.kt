package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.settings.SettingsMenuRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.settings.SettingsMenuResourceReader
import br.com.velrerix.data.network.service.SettingsService
import br.com.velrerix.data.repository.SettingsRepositoryImpl
import mapper.ItemListMapper
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paging.PagedListMapper
import paging.PagingStrategy
import repository.SettingsRepository
import settings.SettingsPreferencesDataSource
import settings.SettingsReasonItemMapper
import settings.SettingsReasonMapper

/**
 * Koin definition for the settings repository. The local menu comes from a resource reader, the
 * remote menu from SettingsService, and preferences use the application context.
 */
internal object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, SettingsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRepository {
        // Subscribe reasons are mapped item by item through the scoped SettingsReasonItemMapper,
        // then paged. Both settings mappers must be registered in the scope.
        return SettingsRepositoryImpl(
            localDataSource = SettingsMenuResourceReader(),
            remoteDataSource = SettingsMenuRemoteDataSourceImpl(scope.get<SettingsService>()),
            preferencesDataSource = ItemListMapper(SettingsPreferencesDataSource(scope.androidApplication())),
            menuItemsMapper = scope.get<SettingsReasonMapper>(),
            subscribeReasonListMapper = PagedListMapper(
                PagingStrategy(),
                ItemListMapper(scope.get<SettingsReasonItemMapper>())
            )
        )
    }
}
