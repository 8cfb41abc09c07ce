/*
 * Fetches the app's launched-feature news by version number, and the panel's news since a date
 * string passed as given. Both return the raw Response.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.launched_feature.LaunchedFeatureResponse
import br.com.velrerix.models.BaseListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface LaunchedFeatureService {
    @GET("api/launched-feature/")
    suspend fun getAppNews(@Query("version") version: Int): Response<BaseListResponse<LaunchedFeatureResponse>>

    @GET("api/launched-feature/panel/")
    suspend fun getPanelNews(@Query("since_date") sinceDate: String): Response<BaseListResponse<LaunchedFeatureResponse>>
}
