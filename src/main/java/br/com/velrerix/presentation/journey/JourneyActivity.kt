package br.com.velrerix.presentation.journey

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import br.com.velrerix.presentation.base.compose.AppTheme
import br.com.velrerix.presentation.journey.navigation.JourneyRoutes
import br.com.velrerix.presentation.journey.navigation.addJourneyDetailScreen
import br.com.velrerix.presentation.journey.navigation.addJourneyTrailScreen

class JourneyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The nav controller is created inside the theme's composition and kept across
        // recompositions by remember.
        setContent {
            AppTheme {
                val navController = rememberNavController()
                NavHost(
                    navController,
                    startDestination = JourneyRoutes.Start.route(),

                ) {
                    // The trail screen is handed the activity's back dispatcher so its back
                    // handling goes through the system back stack.
                    addJourneyTrailScreen(navController, onBackPressedDispatcher)
                    addJourneyDetailScreen(navController)
                }
            }
        }
    }
}
