/*
 * Shows the pending-payment screen, whose button opens the login and closes this activity.
 * Meanwhile it asks the payment repository for the app status and, only when that status is
 * ACTIVE, swaps the message for the settled one.
 */
package br.com.velrerix.presentation.pendingpayment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.binding.ticket.ActivityPendingPaymentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.pendingpayment.enum_.PendingPaymentAppStatusEnum
import br.com.velrerix.presentation.user.login.LoginActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import repository.PaymentRepository

/** Tells the member that a payment is pending, as the backend reports it, and leads back to the login. */
class PendingPaymentActivity : AppCompatActivity() {
    private val paymentRepository: PaymentRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPendingPaymentBinding>(this, R.layout.activity_pending_payment)
        binding.pendingPaymentButton.setOnClickListener {
            LoginActivity.start(this)
            // Finishing keeps this screen off the back stack behind the login.
            finish()
        }
        // lifecycleScope cancels the request when the activity is destroyed.
        lifecycleScope.launch {
            // Any failure yields null, leaving the pending message in place.
            val status = runCatching { paymentRepository.getPendingPaymentStatus().appStatus }.getOrNull()
            if (status == PendingPaymentAppStatusEnum.ACTIVE) {
                binding.pendingPaymentMessage.setText(R.string.pending_payment_settled)
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use start without going through the companion.
         */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, PendingPaymentActivity::class.java))
        }
    }
}
