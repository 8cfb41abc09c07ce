/*
 * Three RecyclerView decorations that set each item's offsets from its adapter position and the
 * item count.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The same margin on every side of each item; with includeTop false, the first item has none on top. */
class MarginItemDecoration(private val margin: Int, private val includeTop: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Example with includeTop false: position 0 gets a top offset of 0 and positions 1 and on
        // get the margin; left, right and bottom always get it.
        outRect.set(margin, if (includeTop || parent.getChildAdapterPosition(view) > 0) margin else 0, margin, margin)
    }
}

/** Space between items: vertical below each item but the last, horizontal on each side. */
class SpacingItemDecoration @JvmOverloads constructor(private val vertical: Int, private val horizontal: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With 4 items, position 3 is the last and gets no bottom space; a lone item gets none.
        val last = parent.getChildAdapterPosition(view) == state.itemCount - 1
        outRect.set(horizontal, 0, horizontal, if (last) 0 else vertical)
    }
}

/** Space before the first item and after the last one, along the list (vertical) or across it. */
class EdgeSpacingItemDecoration(private val spacing: Int, private val vertical: Boolean) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val start = if (position == 0) spacing else 0
        // A lone item is both first and last, so it gets spacing on both ends.
        val end = if (position == state.itemCount - 1) spacing else 0
        // Vertical puts the spacing on top and bottom; otherwise it goes on left and right.
        if (vertical) outRect.set(0, start, 0, end) else outRect.set(start, 0, end, 0)
    }
}
