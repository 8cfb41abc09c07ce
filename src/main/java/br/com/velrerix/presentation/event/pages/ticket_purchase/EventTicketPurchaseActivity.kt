/*
 * Hosts the three purchase steps in one container and swaps them as the shared view model's
 * navigation says. The result is reload-detail from the start of onCreate. It is switched to
 * open-transactions only when the activity is left after a successful transaction. The toolbar's
 * back and the system back both go through back(), which steps backwards before leaving. A fresh
 * start loads the tickets and shows the first step; after recreation the view model keeps its
 * state.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase

import br.com.velrerix.presentation.event.find
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.pages.ticket_purchase.ui.EventTicketPurchaseInfoFragment
import br.com.velrerix.presentation.event.pages.ticket_purchase.ui.EventTicketPurchasePaymentFragment
import br.com.velrerix.presentation.event.pages.ticket_purchase.ui.EventTicketPurchaseSelectTicketsFragment
import br.com.velrerix.presentation.event.pages.ticket_purchase.ui.TicketPurchaseStep
import br.com.velrerix.presentation.event.setupEventToolbar
import br.com.velrerix.presentation.model.Status
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Buys tickets for the event chosen on its detail, step by step. Leaving reloads the detail (result 99); after a
 * purchase it opens the member's tickets (result 98).
 */
class EventTicketPurchaseActivity : AppCompatActivity() {
    private val viewModel: EventTicketPurchaseViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.event_ticket_purchase_activity)
        // Set first so that every way out, back from the first step included, reports
        // reload-detail unless finishPurchase replaces it.
        setResult(RESULT_RELOAD_DETAIL)
        setupEventToolbar(getString(R.string.event_ticket_purchase_title)) { back() }
        // Always enabled and tied to this activity's lifecycle, so the system back always runs
        // back() instead of the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = back()
        })
        viewModel.step.observe(this) { find<TextView>(R.id.event_ticket_purchase_step).setText(it.titleRes) }
        // As a LiveData, navigation hands its last pair to each new observer, so after recreation
        // the current step's fragment is created again.
        viewModel.navigation.observe(this) { (option, _) ->
            when (option) {
                EventTicketPurchaseNavigationOptions.SELECT_TICKETS_FRAGMENT -> show(EventTicketPurchaseSelectTicketsFragment())
                EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT -> show(EventTicketPurchaseInfoFragment())
                EventTicketPurchaseNavigationOptions.PAYMENT_FRAGMENT -> show(EventTicketPurchasePaymentFragment())
                EventTicketPurchaseNavigationOptions.VALIDATION_ERROR -> Snackbar.make(
                    find(R.id.event_ticket_purchase_container), R.string.event_ticket_purchase_validation_error, Snackbar.LENGTH_LONG
                ).show()
                EventTicketPurchaseNavigationOptions.BACK -> finishPurchase()
                else -> Unit
            }
        }
        if (savedInstanceState == null) {
            viewModel.load()
            viewModel.navigate(EventTicketPurchaseNavigationOptions.SELECT_TICKETS_FRAGMENT, null)
        }
    }

    private fun show(fragment: Fragment) {
        // replace keeps a single step in the container; with no back stack, going backwards is
        // done by back() and not by the fragment manager.
        supportFragmentManager.beginTransaction().replace(R.id.event_ticket_purchase_container, fragment).commit()
    }

    /** Back goes to the step before; from the first step, or once bought, it leaves. */
    private fun back() = when {
        // Once the purchase succeeded, any back leaves with the open-transactions result.
        viewModel.transaction.value?.status == Status.SUCCESS -> finishPurchase()
        viewModel.step.value == TicketPurchaseStep.PAYMENT -> viewModel.navigate(EventTicketPurchaseNavigationOptions.INFORMATION_FRAGMENT, null)
        viewModel.step.value == TicketPurchaseStep.INFO -> viewModel.navigate(EventTicketPurchaseNavigationOptions.SELECT_TICKETS_FRAGMENT, null)
        else -> finish()
    }

    private fun finishPurchase() {
        // Only a successful transaction changes the result; otherwise the reload-detail set in
        // onCreate stays.
        if (viewModel.transaction.value?.status == Status.SUCCESS) setResult(RESULT_OPEN_TRANSACTIONS)
        finish()
    }

    companion object {
        const val RESULT_RELOAD_DETAIL = 99
        const val RESULT_OPEN_TRANSACTIONS = 98
        private const val REQUEST_CODE = 9

        /**
         * Started for a result so the calling activity receives RESULT_RELOAD_DETAIL or
         * RESULT_OPEN_TRANSACTIONS.
         */
        fun start(activity: Activity) =
            activity.startActivityForResult(Intent(activity, EventTicketPurchaseActivity::class.java), REQUEST_CODE)
    }
}
