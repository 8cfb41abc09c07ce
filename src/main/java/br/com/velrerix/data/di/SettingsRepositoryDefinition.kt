/*
 * Supplies Koin with a SettingsRepository. Only SettingsService is resolved from the scope; every
 * other collaborator, including two mappers written as lambdas, is created on each invoke.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.settings.SettingsMenuRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.settings.SettingsMenuResourceReader
import br.com.velrerix.data.network.model.settings.DeleteAccountPayloadRequest
import br.com.velrerix.data.network.service.SettingsService
import br.com.velrerix.data.repository.SettingsRepositoryImpl
import br.com.velrerix.domain.model.settings.SettingsMenuItem
import mapper.ItemListMapper
import mapper.Mapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import pagedmapper.DeleteAccountReasonPagedListToEntityMapper
import repository.SettingsRepository

/**
 * Koin definition for the settings repository. The menu comes from a resource reader, the account deletion calls
 * from SettingsService.
 */
internal object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder, SettingsRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SettingsRepository {
        // The menu lambda copies title, action and data into a SettingsMenuItem. The
        // delete-account lambda copies reasonId and deleteData into a DeleteAccountPayloadRequest.
        // A field added to either source type is dropped here until the matching lambda passes it
        // on.
        return SettingsRepositoryImpl(
            localDataSource = SettingsMenuResourceReader(),
            remoteDataSource = SettingsMenuRemoteDataSourceImpl(scope.get<SettingsService>()),
            settingsMenuItemResponseToEntityMapper = ItemListMapper { SettingsMenuItem(it.title, it.action, it.data) },
            deleteAccountPayloadToRequestMapper = Mapper { DeleteAccountPayloadRequest(it.reasonId, it.deleteData) },
            deleteAccountReasonResponsePagedListToEntityMapper = DeleteAccountReasonPagedListToEntityMapper()
        )
    }
}
