/*
 * Puts a material's date, formatted as dd/MM/yyyy, into the list's week label.
 */
package materialcell

import android.content.res.Resources
import app.util.DateFormatter
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** The material list's texts: the week a material is for. */
class MaterialCellResources(private val resources: Resources) {
    /**
     * When DateFormatter returns null, no label is built and null is returned.
     */
    fun week(date: String?): String? = DateFormatter.format("dd/MM/yyyy", date)?.let { resources.getString(R.string.material_cell_item_date, it) }
}
