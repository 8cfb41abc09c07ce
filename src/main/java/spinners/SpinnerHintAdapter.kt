/*
 * Wraps an ArrayAdapter and shifts it by one row. Position 0 is the hint, and position n is the
 * inner item n - 1.
 */
package spinners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.TextView

/** A spinner's choices with a hint row first, shown in [hintLayout] while nothing is chosen. */
class SpinnerHintAdapter(
    private val adapter: ArrayAdapter<String>,
    private val hint: Int,
    private val hintLayout: Int,
    private val context: Context
) : BaseAdapter() {
    /**
     * Three choices give a count of four: the hint plus each choice.
     */
    override fun getCount() = adapter.count + 1

    /**
     * The hint has no item, so a selection at 0 reads as nothing chosen.
     */
    override fun getItem(position: Int): Any? = if (position == 0) null else adapter.getItem(position - 1)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (position == 0) (LayoutInflater.from(context).inflate(hintLayout, parent, false) as TextView).apply { setText(hint) }
        else adapter.getView(position - 1, null, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        if (position == 0) View(context) else adapter.getDropDownView(position - 1, null, parent)
}
