/*
 * Lays the highlights out vertically, one row per item, through the shared showItems builder.
 */
package br.com.velrerix.presentation.home.pro

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import model.HomeContent

/** The home's highlights, one under the other; each opens its link or action. */
class Highlight @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    data class State(val items: List<HomeContent>)

    init {
        orientation = VERTICAL
    }

    /** No state hides the highlight. */
    fun setState(state: State?, onClick: (HomeContent) -> Unit) {
        // A null state also clears the rows, since showItems treats null items as an empty list.
        isVisible = state != null
        showItems(state?.items, { it.title }, { it.image }, onClick)
    }
}
