/*
 * Shows the banner images in one horizontal row inside a sideways scroll view.
 */
package br.com.velrerix.presentation.home.pro

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import model.HomeContent

/** The home's banner: its images side by side, scrolled sideways; each opens its link or action. */
class ImageSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {
    data class State(val images: List<HomeContent>)

    /**
     * A scroll view holds a single child, so the images go into this row, whose default
     * orientation is horizontal.
     */
    private val row = LinearLayout(context).also { addView(it) }

    /** No state hides the banner. */
    fun setState(state: State?, onClick: (HomeContent) -> Unit) {
        // A null state also empties the row.
        isVisible = state != null
        row.showItems(state?.images, { it.title }, { it.image }, onClick)
    }
}
