/*
 * Two feeds share one item type: app news chosen by major version number, and panel news chosen by
 * a start date, each wrapped in a BaseListResponse.
 */
package br.com.velrerix.data.data_sources.launched_feature

import br.com.velrerix.data.network.model.launched_feature.LaunchedFeatureResponse
import br.com.velrerix.models.BaseListResponse

interface LaunchedFeatureDataSource {
    /** The features launched in the app's major [version]. */
    suspend fun getAppNews(version: Int): BaseListResponse<LaunchedFeatureResponse>

    /** The news of the church's panel published since [sinceDate] (yyyy-MM-dd). */
    suspend fun getPanelNews(sinceDate: String): BaseListResponse<LaunchedFeatureResponse>
}
