/*
 * Loads the settings menu from a bundled raw JSON resource and parses it with Gson into a list of
 * menu items. The whole stream is read into memory as UTF-8 text before it is parsed.
 */
package br.com.velrerix.data.data_sources.settings

import android.content.Context
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.model.settings.SettingsMenuItemResponse
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream

internal class SettingsMenuResourceReader : LocalSettingsDataSource {

    override fun getMenuItems(context: Context): List<SettingsMenuItemResponse> {
        val stream = context.resources.openRawResource(R.raw.settings_menu)
        val string = stream.readStreamAsString()
        return Gson().fromJson(string, Array<SettingsMenuItemResponse>::class.java).toList()
    }

    private fun InputStream.readStreamAsString(): String? {
        return try {
            val buffer = ByteArray(available())
            read(buffer, 0, buffer.size)
            String(buffer, Charsets.UTF_8)
        } catch (e: IOException) {
            null
        }
    }
}
