/*
 * File storage for bible versions: one JSON array of books per version, overwritten on each save.
 */
package storage

import android.content.Context
import br.com.velrerix.models.Book
import com.google.gson.Gson
import java.io.File
import org.koin.core.context.GlobalContext

/** The bible stored on the device: the books of each version as one JSON file under files/bible. */
object BibleRepository {
    private fun folder() = File(GlobalContext.get().get<Context>().filesDir, "bible")

    @JvmStatic
    fun hasBible() = folder().listFiles()?.isNotEmpty() == true

    @JvmStatic
    fun save(version: String, books: Array<Book>) {
        // The folder is created first, so writing the file does not fail when it does not exist
        // yet.
        folder().mkdirs()
        File(folder(), "$version.json").writeText(Gson().toJson(books))
    }

    @JvmStatic
    fun deleteAll() {
        folder().deleteRecursively()
    }
}
