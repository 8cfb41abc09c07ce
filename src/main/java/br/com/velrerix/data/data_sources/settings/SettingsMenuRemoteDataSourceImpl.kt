/*
 * Adapts the settings Retrofit service to RemoteSettingsDataSource, turning each unsuccessful
 * response into an HttpException and otherwise returning the non-null body.
 */
package br.com.velrerix.data.data_sources.settings

import br.com.velrerix.data.network.model.settings.DeleteAccountPayloadRequest
import br.com.velrerix.data.network.service.SettingsService
import retrofit2.HttpException

internal class SettingsMenuRemoteDataSourceImpl(
    private val settingsService: SettingsService
) : RemoteSettingsDataSource {

    override suspend fun deleteUserAccount(model: DeleteAccountPayloadRequest) = settingsService.deleteUserAccount(model).apply {
        if (!isSuccessful) throw HttpException(this)
    }.body()!!

    /**
     * Reasons are fetched per member, and memberId is passed straight to the service without any
     * check.
     */
    override suspend fun getDeleteAccountReasons(memberId: Int) = settingsService.getDeleteAccountReasons(memberId).apply {
        if (!isSuccessful) throw HttpException(this)
    }.body()!!
}
