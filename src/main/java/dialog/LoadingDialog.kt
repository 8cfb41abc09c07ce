/*
 * Wraps an AlertDialog with a spinner; a builder collects cancelability and string resource ids,
 * and build then creates the dialog.
 */
package dialog

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/** A dialog with a title, a message and a spinner, shown while a request runs. */
class LoadingDialog private constructor(private val dialog: AlertDialog) {

    fun show() = dialog.show()

    fun cancel() = dialog.cancel()

    class LoadingDialogBuilder(private val context: Context) {
        // Cancelable by default, so the back button closes the dialog unless this is turned off.
        private var cancelable = true
        private var title = 0
        private var message = 0

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        // Every other text setter below forwards here; a subtitle ends up as the message.
        fun setTitleAndMessage(title: Int, message: Int) = apply {
            this.title = title
            this.message = message
        }

        fun setTitle(title: Int, message: Int) = setTitleAndMessage(title, message)

        fun setMessages(title: Int, message: Int) = setTitleAndMessage(title, message)

        fun setTitleAndSubtitle(title: Int, subtitle: Int) = setTitleAndMessage(title, subtitle)

        fun setTexts(title: Int, subtitle: Int) = setTitleAndMessage(title, subtitle)

        // The ids are read as string resources here, so set them before calling build; each call
        // makes a new dialog.
        fun build() = LoadingDialog(
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setView(ProgressBar(context))
                .setCancelable(cancelable)
                .create()
        )
    }
}
