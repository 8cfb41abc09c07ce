/*
 * Emits the repository's news for the current major app version as Success once per major version,
 * storing that version in preferences; a version already stored, or an empty list, gives Empty.
 */
package br.com.velrerix.domain.usecase.launched_feature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.util.UserSession as AppPreferences
import repository.LaunchedFeatureRepository
import result.NewsResult

class GetAppNewsUseCase(private val repository: LaunchedFeatureRepository) {
    operator fun invoke(): Flow<NewsResult<List<AppNews>>> {
        // Major part of the app version
        val version = "34.3.0".split('.').first()
        val latestVersionShown = AppPreferences.getInstance().getString("LATEST_VERSION_WITH_NEW_FEATURES_SHOWN")

        return repository.getAppNews(version.toInt()).map {
            // latestVersionShown is read once per invoke, not on each emission.
            if (latestVersionShown != version && it.isNotEmpty()) {
                AppPreferences.getInstance().putString("LATEST_VERSION_WITH_NEW_FEATURES_SHOWN", version)
                NewsResult.Success(it)
            } else NewsResult.Empty
        }
    }
}
