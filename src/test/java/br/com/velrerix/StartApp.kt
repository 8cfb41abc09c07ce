package br.com.velrerix

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not part of the test run): starts the backend stand-in on this machine, then the app
 * from its launcher, follows the screens it opens and prints the one it reaches with the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = startBackend()
        try {
            // The launcher comes from the package manager, so the walk starts at whichever
            // activity the manifest marks as the launcher.
            val launcher = packageManagerLauncher()
            var activity: Activity = Robolectric.buildActivity(launcher).setup().get()
            // Each started intent builds the next screen, so its extras reach that screen. The
            // loop stops at the first screen whose shadow records no started activity.
            while (true) {
                val next = shadowOf(activity).nextStartedActivity ?: break
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
            println("Screen reached: ${activity.javaClass.name}")
            // Texts are gathered from the whole window's decor view, not just the content view.
            texts(activity.window.decorView).forEach { println("  $it") }
        } finally {
            backend.shutdown()
        }
    }

    private fun packageManagerLauncher(): Class<Activity> {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return Class.forName(intent.component!!.className) as Class<Activity>
    }

    /**
     * Hidden views and their children are skipped, and groups are walked depth-first in child
     * order. A TextView gives its text, or its hint in brackets when the text is blank, so an
     * empty field with the hint E-mail prints [E-mail].
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.ifBlank { null } ?: view.hint?.let { "[$it]" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
