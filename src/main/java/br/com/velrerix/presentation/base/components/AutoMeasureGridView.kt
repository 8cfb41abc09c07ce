/*
 * Grid view that takes the full height of its content.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/** A grid that measures to its whole content, so it can sit inside a scroll view. */
class AutoMeasureGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GridView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A very large AT_MOST height makes GridView measure every row. Shifting right by 2 keeps
        // the value inside the spec's size bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
