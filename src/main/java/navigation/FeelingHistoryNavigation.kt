/*
 * Registers the feeling history screen in a navigation graph under the route "feeling_history".
 */
package navigation

import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import br.com.velrerix.presentation.feeling.feeling_history.screens.home.FeelingHistoryScreen
import org.koin.androidx.compose.koinViewModel

/** The feeling history's destinations. */
object FeelingHistoryRoute {
    /**
     * Each destination keeps its path private, so route() is the only way to read it.
     */
    enum class Destination(private val path: String) {
        HISTORY("feeling_history");

        fun route() = path
    }
}

/** The history screen; back from it leaves the activity. */
fun addFeelingHistoryGraph(builder: NavGraphBuilder, onBackPressedDispatcher: OnBackPressedDispatcher, activity: Activity) {
    builder.composable(FeelingHistoryRoute.Destination.HISTORY.route()) {
        // The view model comes from Koin. Each time the screen calls this lambda, it adds a back
        // callback that finishes the activity.
        FeelingHistoryScreen(koinViewModel()) { onBackPressedDispatcher.addCallback { activity.finish() } }
    }
}
