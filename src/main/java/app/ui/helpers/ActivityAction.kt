/*
 * Base type that holds the Activity its subclasses use to launch intents and show toasts.
 */
package app.ui.helpers

import android.app.Activity

abstract class ActivityAction(val activity: Activity)
