/*
 * Compose host for the small groups screen. It wraps the screen in the app theme and a Koin
 * context and gives it the activity's back dispatcher.
 */
package br.com.velrerix.presentation.smallgroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.smallgroup.screen.SmallGroupsMainScreen
import org.koin.androidx.compose.KoinAndroidContext

/** Hosts the small groups screen, with its top bar going back through the activity. */
class SmallGroupsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Passing onBackPressedDispatcher lets the screen's back action run the same back
            // handling as the system back button.
            VelrerixTheme { KoinAndroidContext { SmallGroupsMainScreen(dispatcher = onBackPressedDispatcher) } }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, SmallGroupsActivity::class.java))
    }
}
