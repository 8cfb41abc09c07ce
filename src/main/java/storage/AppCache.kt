/*
 * Key-value cache in the app_cache preferences. Values go in as Gson JSON and come back as the
 * Type given.
 */
package storage

import android.content.Context
import com.google.gson.Gson
import java.lang.reflect.Type
import org.koin.core.context.GlobalContext

/** The app's cache on the device: values kept as JSON in the "app_cache" preferences, until reset() wipes them. */
object AppCache {
    private val gson = Gson()

    private fun preferences() =
        GlobalContext.get().get<Context>().getSharedPreferences("app_cache", Context.MODE_PRIVATE)

    @JvmStatic
    fun <T> get(key: String, type: Type): T? = preferences().getString(key, null)?.let { gson.fromJson<T>(it, type) }

    @JvmStatic
    fun put(key: String, value: Any?) {
        // commit writes before returning. A null value stores the JSON text null, which get reads
        // back as null.
        preferences().edit().putString(key, gson.toJson(value)).commit()
    }

    @JvmStatic
    fun reset() {
        preferences().edit().clear().commit()
    }
}
