/*
 * Deletes the children of the cache directory but keeps the directory itself; a null listing does
 * nothing.
 */
package storage

import android.content.Context
import org.koin.core.context.GlobalContext

object DataCleaner {
    /** Deletes the files the app cached on the device. */
    @JvmStatic
    fun clean() {
        GlobalContext.get().get<Context>().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
