/*
 * Fetches home content and home shortcuts from the general service; each call returns the body of
 * a 2xx Retrofit response or throws HttpException carrying the failed response.
 */
package br.com.velrerix.data.data_sources.home.main

import br.com.velrerix.data.network.model.home.HomeResponse
import br.com.velrerix.data.network.model.home.HomeType
import br.com.velrerix.data.network.service.GeneralService
import retrofit2.HttpException
import java.util.Locale
import x8.Shortcut

class HomeRemoteDataSourceImpl(
    private val generalService: GeneralService
) : HomeRemoteDataSource {

    override suspend fun requestHome(type: HomeType, page: Int?): HomeResponse {
        // The enum constant's name is lowercased with the device locale, so a constant HOME_FEED
        // would be sent as home_feed; page passes through unchanged, null included.
        with(this.generalService.getHome(type.name.lowercase(Locale.getDefault()), page)) {
            if (isSuccessful) return body()!!
            throw HttpException(this)
        }
    }

    override suspend fun getHomeShortcuts(): List<Shortcut> {
        with(this.generalService.getHomeShortcuts()) {
            if (isSuccessful) return body()!!
            throw HttpException(this)
        }
    }
}
