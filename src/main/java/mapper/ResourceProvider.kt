/*
 * Looks up string resources by id. An unknown id makes getString throw.
 */
package mapper

import android.content.res.Resources

/** The app's text of a string resource. */
class ResourceProvider(private val resources: Resources) : Mapper<Int, String> {
    override fun map(input: Int): String = resources.getString(input)
}
