/*
 * A MenuAction that starts a fixed activity class with a plain intent.
 */
package menuaction

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Opens a screen. */
class StartActivityMenuAction(private val activity: Class<out Activity>) : MenuAction {
    override fun execute(context: Context, args: List<Any?>, data: String?) {
        // The args and data are ignored, and the intent carries no extras or flags.
        context.startActivity(Intent(context, activity))
    }
}
