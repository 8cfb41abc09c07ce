/*
 * Small view helpers for the event screens. They add text lines and buttons to a group, switch
 * content, loading and error views by a Resource's status, set up a toolbar, bind the shared error
 * layout, and draw a purchase's payment. The find helpers wrap requireViewById, so a missing id
 * throws instead of returning null.
 */
package br.com.velrerix.presentation.event

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ticket.TicketErrorBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.model.Status
import com.google.android.material.button.MaterialButton
import common.RetryClickListener
import resource.Resource

/** Adds a line of text to the group; with a click, it acts as a link. */
fun ViewGroup.addText(text: CharSequence?, onClick: (() -> Unit)? = null): TextView = TextView(context).apply {
    this.text = text
    // Padding is in pixels: 8 above and below, and none at the sides.
    setPadding(0, 8, 0, 8)
    onClick?.let { click -> setOnClickListener { click() } }
    // The view is returned after being added, so callers can still adjust it.
    this@addText.addView(this)
}

/**
 * The text is a string resource id, not a string.
 */
fun ViewGroup.addButton(text: Int, onClick: () -> Unit): MaterialButton = MaterialButton(context).apply {
    setText(text)
    setOnClickListener { onClick() }
    this@addButton.addView(this)
}

/** Shows content, loading or error (with the backend's message or the default one, and a retry) for a resource. */
fun showResource(resource: Resource<*>?, content: View, loading: View, error: TicketErrorBinding, retry: RetryClickListener) {
    // A null resource hides all three views.
    content.visibility = if (resource?.status == Status.SUCCESS) View.VISIBLE else View.GONE
    loading.visibility = if (resource?.status == Status.LOADING) View.VISIBLE else View.GONE
    error.root.visibility = if (resource?.status == Status.ERROR) View.VISIBLE else View.GONE
    // The handler and message are set on every call, even without an error, so the error view is
    // ready whenever it shows. executePendingBindings applies them at once.
    error.setRetryHandler(retry)
    error.setMessage(resource?.message ?: error.root.context.getString(R.string.event_error_message))
    error.executePendingBindings()
}

/** The screen's toolbar as its action bar, with its title and a back arrow. */
fun androidx.appcompat.app.AppCompatActivity.setupEventToolbar(title: CharSequence, onBack: () -> Unit) {
    // The layout must contain R.id.toolbar; find throws otherwise.
    setSupportActionBar(find(R.id.toolbar))
    supportActionBar?.title = title
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    find<androidx.appcompat.widget.Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBack() }
}

/** The binding of an included layout/event_view_error. */
fun errorBinding(view: View): TicketErrorBinding = androidx.databinding.DataBindingUtil.bind(null, view, R.layout.event_view_error)

/** How a purchase is paid and where it stands; while it waits for payment, its billet or PIX code and a button to copy it. */
fun android.widget.LinearLayout.addPayment(model: br.com.velrerix.presentation.event.model.EventTransactionModel) {
    addText(context.getString(model.paymentTypeNameResource) + " · " + context.getString(
        when {
            // Paid takes precedence over pending when both hold, and anything else counts as not
            // paid.
            model.payment.isPaid() -> R.string.event_transaction_paid
            model.payment.isPending() -> R.string.event_transaction_pending
            else -> R.string.event_transaction_not_paid
        }
    ))
    // Without a code, only the status line is shown.
    if (!model.showCode) return
    addText(model.code)
    // The copy action puts copiedCode, not the shown code, on the clipboard as plain text. It then
    // sets digitsCopied so observers can react.
    model.copyCode = {
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(null, model.copiedCode))
        model.digitsCopied.value = true
    }
    addButton(model.copyCodeButtonText) { model.copyCode() }
}

fun <T : View> View.find(id: Int): T = androidx.core.view.ViewCompat.requireViewById(this, id)

fun <T : View> android.app.Activity.find(id: Int): T = androidx.core.app.ActivityCompat.requireViewById(this, id)
