/*
 * One-field screen that posts the typed e-mail to the password recovery endpoint and shows the
 * result in a toast. A success message closes the screen, a failed response shows the backend's
 * parsed error, and any exception shows a generic error.
 */
package br.com.velrerix.presentation.user.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.service.ServiceFactory
import app.util2.ToastUtils
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.service.VelreRixApi
import br.com.velrerix.data.network.util.ErrorParser
import br.com.velrerix.models.PasswordRecoveryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Asks the backend to send a password redefinition e-mail. */
class PasswordRecoveryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_password_recovery)
        // requireViewById throws if the layout lacks the id, so a missing view fails here rather
        // than with a null later.
        val email = requireViewById<EditText>(R.id.password_recovery_email)
        requireViewById<Button>(R.id.password_recovery_button).setOnClickListener { send(email.text.toString()) }
    }

    private fun send(email: String) {
        // lifecycleScope cancels the request if the activity is destroyed before the response
        // arrives.
        lifecycleScope.launch {
            val message = try {
                // execute() is a blocking Retrofit call, so it runs on the IO dispatcher, and the
                // result comes back to the main thread for the toast.
                val response = withContext(Dispatchers.IO) {
                    ServiceFactory.create(VelreRixApi::class.java).recoverPassword(PasswordRecoveryRequest(email)).execute()
                }
                if (response.isSuccessful) {
                    getString(R.string.password_recovery_sent)
                } else {
                    // Any exception thrown here, including from a missing error or message, is
                    // caught below and becomes the generic error.
                    ErrorParser.parse(response, getString(R.string.password_recovery_error)).error!!.message!!
                }
            } catch (e: Exception) {
                getString(R.string.password_recovery_error)
            }
            ToastUtils.show(this@PasswordRecoveryActivity, message)
            // The screen closes only when the shown text equals the success string, so any failure
            // keeps it open for another try.
            if (message == getString(R.string.password_recovery_sent)) finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PasswordRecoveryActivity::class.java))
        }
    }
}
