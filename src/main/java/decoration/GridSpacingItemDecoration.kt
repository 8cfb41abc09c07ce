/*
 * Gives each grid cell spacing on its sides and below it, plus top padding on the first row.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Space around the cells of a grid: below and on each side of every cell, and above the first row. */
class GridSpacingItemDecoration(
    private val verticalSpacing: Int,
    private val horizontalSpacing: Int,
    private val topPadding: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Positions 0 and 1 count as the first row, so the top padding fits a two-column grid.
        val firstRow = parent.getChildAdapterPosition(view) < 2
        outRect.set(horizontalSpacing, if (firstRow) topPadding else 0, horizontalSpacing, verticalSpacing)
    }
}
