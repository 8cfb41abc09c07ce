/*
 * Helpers that let the event tests read and click what the screen shows without knowing view ids,
 * and that seed events into the fake backend. Text and view lookups walk the tree depth first from
 * the window's decor view. A view that is not VISIBLE is skipped together with its whole subtree,
 * so texts inside gone or invisible parents never count.
 */
package br.com.velrerix.presentation.event

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.ChurchBackend
import backend.EventRoutes
import java.time.LocalDateTime

/** The texts that the screen shows now (views shown, their parents shown). */
fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    // Non-breaking spaces become plain spaces, so formatted texts such as a price can be compared
    // with ordinary strings like "R$ 240,00".
    this is TextView -> listOf(text.toString().replace('\u00A0', ' '))
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

fun Activity.shownTexts() = window.decorView.shownTexts()

/** The shown view whose text is [text]. */
fun View.withText(text: String): View = findShown(this) { it is TextView && it.text.toString() == text }
    ?: throw AssertionError("No \"$text\" among ${shownTexts()}")

private fun findShown(view: View, match: (View) -> Boolean): View? = when {
    view.visibility != View.VISIBLE -> null
    match(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findShown(view.getChildAt(it), match) }
    else -> null
}

/** Clicks the text, or the row around it that takes the click. */
fun Activity.click(text: String) {
    var view: View = window.decorView.withText(text)
    // Climbs from the text view to the nearest ancestor with a click listener, because rows often
    // take the click rather than their label. If no ancestor has one, the topmost View gets
    // performClick.
    while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
    view.performClick()
    // Runs the main-looper work the click posted, such as starting an activity or showing a
    // dialog, before the test goes on.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** An event some days from now (negative: past), with its ticket types added by [tickets]. */
fun ChurchBackend.event(
    id: Int, title: String, days: Long, highlighted: Boolean = false, category: Int? = null, status: String = "open",
    methods: List<String> = listOf("billet", "pix"), tickets: EventRoutes.Event.() -> Unit = {}
): EventRoutes.Event {
    // The event starts at 19:00 sharp on the chosen day and ends two hours later. For example,
    // days = -30 gives an event that began a month ago, which lists of upcoming events leave out.
    val start = LocalDateTime.now().plusDays(days).withHour(19).withMinute(0).withSecond(0).withNano(0)
    return events.add(
        EventRoutes.Event(
            id, title, start, start.plusHours(2), location = "Templo central", address = "Rua das Flores, 10",
            highlighted = highlighted, category = category, inscriptionStatus = status, paymentMethods = methods,
            phone = "11 99999-0000", email = "eventos@igreja.com"
        )
    ).apply(tickets)
}

/** The shown views of a type, in screen order. */
inline fun <reified T : View> View.shown(): List<T> = shownViews().filterIsInstance<T>()

fun View.shownViews(): List<View> = when {
    visibility != View.VISIBLE -> emptyList()
    // A container is listed before its children. That keeps shown<T>() in screen order and lets it
    // return container types too.
    this is ViewGroup -> listOf(this) + (0 until childCount).flatMap { getChildAt(it).shownViews() }
    else -> listOf(this)
}
