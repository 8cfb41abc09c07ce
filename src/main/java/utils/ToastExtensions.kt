/*
 * A long toast as a Context extension, unlike the short toasts in the toast package.
 */
package utils

import android.content.Context
import android.widget.Toast

fun Context.showToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()
