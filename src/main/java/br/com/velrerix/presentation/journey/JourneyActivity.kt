/*
 * Hosts the journey flow as a single Compose screen: the theme wraps a Koin context, and inside it
 * a NavHost starts at the JourneyHome route. The NavHost registers its destinations through
 * navigation extension functions that share one controller. Other screens open this activity with
 * start.
 */
package br.com.velrerix.presentation.journey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.journey.navigation.JourneyScreens
import br.com.velrerix.presentation.journey.navigation.availableJourney
import br.com.velrerix.presentation.journey.navigation.availableJourneyDetail
import br.com.velrerix.presentation.journey.navigation.journeyDetail
import br.com.velrerix.presentation.journey.navigation.journeyTrail
import br.com.velrerix.presentation.journey.navigation.myJourney
import br.com.velrerix.presentation.journey.navigation.myJourneyDetail
import org.koin.androidx.compose.KoinAndroidContext

class JourneyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Koin's models are resolved in this app's Koin context.
            VelrerixTheme { KoinAndroidContext {
                // rememberNavController keeps the same controller across recompositions, and each
                // destination builder receives it to navigate between screens.
                val navController = rememberNavController()
                NavHost(
                    navController,
                    startDestination = JourneyScreens.JourneyHome.route(),

                ) {
                    // Only the trail destination receives the activity's back dispatcher.
                    journeyTrail(navController, onBackPressedDispatcher)
                    journeyDetail(navController)
                    availableJourney(navController)
                    availableJourneyDetail(navController)
                    myJourney(navController)
                    myJourneyDetail(navController)
                }
            } }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, JourneyActivity::class.java))
    }
}
