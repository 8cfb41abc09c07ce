/*
 * Entry screen: it asks its view model whether login comes first, opens the login screen or the
 * home screen, and then closes itself. start relaunches it as the only activity of a fresh task.
 */
package br.com.velrerix.presentation.base.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.user.login.LoginActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The launcher: opens the login when it is required and nobody is logged in, else the home. */
class BaseSplashActivity : AppCompatActivity() {
    private val viewModel: BaseSplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewModel.needsLogin()) {
            LoginActivity.start(this)
        } else {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        // Finishing at once keeps the splash off the back stack, so back from the next screen
        // never returns here.
        finish()
    }

    companion object {
        /** Starts the app over from the splash, with nothing behind it. */
        @JvmStatic
        fun start(activity: Activity) {
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so the splash becomes
            // the new root.
            activity.startActivity(
                Intent(activity, BaseSplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }
}
