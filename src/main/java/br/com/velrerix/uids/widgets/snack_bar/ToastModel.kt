/*
 * Toast data and a host composable that shows the design system toast only while a shared flag is
 * true.
 */
package br.com.velrerix.uids.widgets.snack_bar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/**
 * The kind of a message, passed to the toast as its messageType.
 */
enum class MessageType { Success, Error, Info, Warning }

/** What a toast says and of which kind it is. */
data class ToastModel(val title: String = "", val message: String = "", val type: MessageType = MessageType.Info)

/** Shows the toast while [showToast] holds; the toast clears it when it closes. */
@Composable
fun showToastHost(title: String, message: String, type: MessageType, showToast: MutableState<Boolean>) {
    /**
     * Nothing is composed while the flag is false, so the toast leaves the screen as soon as the
     * flag turns false.
     */
    if (showToast.value) ICToast(title = title, description = message, messageType = type, showToast = showToast)
}
