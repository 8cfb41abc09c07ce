/*
 * Reads a raw resource whole as UTF-8 text; use closes the stream even on failure.
 */
package resources

import android.content.res.Resources

/** Reads the app's own resource files. */
class ResourceProvider(private val resources: Resources) {
    fun readRaw(id: Int): String = resources.openRawResource(id).bufferedReader().use { it.readText() }
}
