/*
 * Short toasts, offered as a plain function that Java reaches through the Toasts class and as a
 * Context extension.
 */
@file:JvmName("Toasts")

package toast

import android.content.Context
import android.widget.Toast

/** A short toast with the message. */
fun showShortToast(context: Context, message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

/**
 * Without this, the extension would compile to the same JVM signature as the function above.
 */
@JvmName("showShortToastIn")
fun Context.showShortToast(message: String) = showShortToast(this, message)
