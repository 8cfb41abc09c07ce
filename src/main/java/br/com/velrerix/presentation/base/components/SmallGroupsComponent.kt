/*
 * Shows one text view per small group's name, horizontally or vertically. Every setup call
 * rebuilds all the children.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import br.com.velrerix.domain.model.smallgroup.SmallGroup

/** The names of some small groups (a ticket's, a news item's), one after the other. */
class SmallGroupsComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** Shows the groups, spaced by marginBottom, the first after initialMargin; compact keeps them on one line, small in small type. */
    fun setup(items: List<SmallGroup>, marginBottom: Int, initialMargin: Int, isCompact: Boolean, isSmall: Boolean = false) {
        // Clears earlier children so repeated setup calls don't stack rows.
        removeAllViews()
        orientation = if (isCompact) HORIZONTAL else VERTICAL
        items.forEachIndexed { index, group ->
            addView(TextView(context).apply { text = group.name; if (isSmall) textSize = 12f }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = marginBottom
                // The first item gets initialMargin and the rest get marginBottom. With 16 and 8,
                // the start margins are 16, 8, 8, and they indent vertical rows too.
                marginStart = if (index == 0) initialMargin else marginBottom
            })
        }
    }
}
