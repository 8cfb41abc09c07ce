/*
 * Shows the feeling history flow: when the activity is created, it sets themed Compose content
 * whose navigation host starts at the history destination, with its routes registered by
 * addFeelingHistoryGraph.
 */
package br.com.velrerix.presentation.feeling.feeling_history

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import navigation.FeelingHistoryRoute
import navigation.addFeelingHistoryGraph
import theme.Theme

class FeelingHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            Theme {
                // The controller is remembered across recompositions of this content.
                val navController = rememberNavController()
                NavHost(
                    navController = navController,
                    startDestination = FeelingHistoryRoute.Destination.HISTORY.route(),
                ) {
                    // The graph builder receives the NavHost scope, this activity's back-press
                    // dispatcher and the activity itself.
                    addFeelingHistoryGraph(
                        this@NavHost,
                        onBackPressedDispatcher,
                        this@FeelingHistoryActivity,
                    )
                }
            }
        }
    }
}
