/*
 * Feature news as Flows: app news by version number, and panel news since a date given as a
 * string.
 */
package repository

import br.com.velrerix.domain.model.launched_feature.LaunchedFeature
import kotlinx.coroutines.flow.Flow

interface LaunchedFeatureRepository {
    fun getAppNews(version: Int): Flow<List<LaunchedFeature>>

    fun getPanelNews(sinceDate: String): Flow<List<LaunchedFeature>>
}
