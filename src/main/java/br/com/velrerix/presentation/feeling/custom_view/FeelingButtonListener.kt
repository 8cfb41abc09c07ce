/*
 * Contract for the host screen: it opens the feeling dialog from the given intent and calls
 * onFinish when done.
 */
package br.com.velrerix.presentation.feeling.custom_view

import android.content.Intent

/** The screen that opens the feeling dialog for the feeling button. */
interface FeelingButtonListener {
    fun showFeelingDialog(intent: Intent, onFinish: () -> Unit)
}
