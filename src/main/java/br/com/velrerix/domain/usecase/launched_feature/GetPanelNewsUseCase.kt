/*
 * Emits the repository's panel news for today's date as Success at most once per day, saving the
 * date in preferences when a non-empty list is passed on; a date already saved, or an empty list,
 * gives Empty.
 */
package br.com.velrerix.domain.usecase.launched_feature

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.util.UserSession as AppPreferences
import repository.LaunchedFeatureRepository
import result.NewsResult
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class GetPanelNewsUseCase(private val repository: LaunchedFeatureRepository) {
    operator fun invoke(): Flow<NewsResult<List<PanelNews>>> {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Local date in year-month-day form, used both as the repository key and as the stored
        // marker.
        val date = LocalDateTime.now().format(formatter) ?: ""
        val latestDateShown = AppPreferences.getInstance().getString("LATEST_DATE_WITH_PANEL_NEWS_SHOWN")

        // latestDateShown was read once per invoke, so each emission compares against that value.
        return repository.getPanelNews(date).map {
            if (
                latestDateShown != date && it.isNotEmpty()
            ) {
                AppPreferences.getInstance().putString("LATEST_DATE_WITH_PANEL_NEWS_SHOWN", date)
                NewsResult.Success(it)
            } else NewsResult.Empty
        }
    }
}
