/*
 * Looks up drawable and string resource ids by name at runtime in the app's own package through
 * Resources.getIdentifier.
 */
package app.ui.helpers

import android.content.Context

object ResourceHelper {

    private fun getPackageName(context: Context): String {
        return context.packageName
    }

    fun getDrawableId(context: Context, resourceName: String): Int {
        return getResourceId(context, "drawable", resourceName)
    }

    fun getStringId(context: Context, resourceName: String): Int {
        return getResourceId(context, "string", resourceName)
    }

    /**
     * getIdentifier returns 0 when no resource of that type and name exists. Callers must treat 0
     * as not found before using the id.
     */
    private fun getResourceId(context: Context, type: String, resourceName: String): Int {
        val packageName = getPackageName(context)
        return context.resources.getIdentifier(resourceName, type, packageName)
    }
}
