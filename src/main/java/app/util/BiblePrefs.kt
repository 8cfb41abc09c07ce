/*
 * Wipes every setting in the bible preferences through Koin's Context. Because commit writes
 * synchronously, the clear is finished when this returns.
 */
package app.util

import android.content.Context
import org.koin.core.context.GlobalContext

/** The reader's settings of the bible on this device ("bible_prefs" preferences). */
object BiblePrefs {
    @JvmStatic
    fun clear() {
        GlobalContext.get().get<Context>().getSharedPreferences("bible_prefs", Context.MODE_PRIVATE).edit().clear().commit()
    }
}
