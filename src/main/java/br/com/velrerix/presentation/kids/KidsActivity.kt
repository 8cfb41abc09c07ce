/*
 * Hosts the kids ministry's Compose navigation graph. The start destination comes from the
 * launching intent's extra and defaults to the kids list. Every kids screen is registered on one
 * NavHost inside Koin's Android context and the app theme. start builds that intent from a
 * KidsNavigation destination, so other code opens a given screen by passing its route object.
 */
package br.com.velrerix.presentation.kids

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.navigation.checkInQrCode
import br.com.velrerix.presentation.kids.navigation.checkInWithPrinter
import br.com.velrerix.presentation.kids.navigation.kidsCheckIn
import br.com.velrerix.presentation.kids.navigation.kidsCheckout
import br.com.velrerix.presentation.kids.navigation.kidsDetail
import br.com.velrerix.presentation.kids.navigation.kidsGuardianForm
import br.com.velrerix.presentation.kids.navigation.kidsGuardians
import br.com.velrerix.presentation.kids.navigation.kidsList
import br.com.velrerix.presentation.kids.navigation.kidsNew
import br.com.velrerix.presentation.kids.navigation.kidsNewReservation
import br.com.velrerix.presentation.kids.navigation.kidsNotification
import br.com.velrerix.presentation.kids.navigation.kidsReservation
import org.koin.androidx.compose.KoinAndroidContext

/** The kids ministry's screens, from the member's kids list (or the destination asked for). */
class KidsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra holds the destination's registered pattern rather than a filled-in route. For
        // the list this is "kids?updateHome={updateHome}", the same string its destination is
        // registered under.
        val start = intent.getStringExtra(EXTRA_START) ?: KidsNavigation.KidsHomeRoute.screen.route()
        setContent {
            // Lets the composables in the graph obtain their view models from Koin.
            KoinAndroidContext {
                VelrerixTheme {
                    val navController = rememberNavController()
                    NavHost(navController, startDestination = start) {
                        // Only the kids list gets the activity's back dispatcher; the other
                        // screens get only the nav controller.
                        kidsList(navController, onBackPressedDispatcher)
                        kidsNew(navController)
                        kidsDetail(navController)
                        kidsGuardians(navController)
                        kidsGuardianForm(navController)
                        kidsReservation(navController)
                        kidsNewReservation(navController)
                        kidsCheckIn(navController)
                        checkInWithPrinter(navController)
                        kidsCheckout(navController)
                        checkInQrCode(navController)
                        kidsNotification(navController)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the start destination's route.
         */
        private const val EXTRA_START = "start"

        /**
         * JvmOverloads lets Java callers omit the destination and open the kids list.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, destination: KidsNavigation = KidsNavigation.KidsHomeRoute) = context.startActivity(
            Intent(context, KidsActivity::class.java).putExtra(EXTRA_START, destination.screen.route())
        )
    }
}
