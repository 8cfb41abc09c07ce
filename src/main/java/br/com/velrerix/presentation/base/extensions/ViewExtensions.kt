/*
 * View helpers: visibility shortcuts, keyboard hiding from a fragment, and a Flow of an EditText's
 * text.
 */
package br.com.velrerix.presentation.base.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import helper.KeyboardUtils
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Alias of visible; hide likewise means gone, not invisible.
 */
fun View.show() = visible()

fun View.hide() = gone()

/**
 * requireActivity throws when the fragment is not attached.
 */
fun Fragment.hideKeyboard() = KeyboardUtils.hide(requireActivity())

/** The field's text each time it changes. */
fun EditText.textChanges(): Flow<String> = callbackFlow {
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) {
            // trySend does not suspend inside the listener; a null Editable is sent as an empty
            // string.
            trySend(s?.toString().orEmpty())
        }
    }
    addTextChangedListener(watcher)
    // Removes the watcher when collection stops, so it does not outlive the flow.
    awaitClose { removeTextChangedListener(watcher) }
}
