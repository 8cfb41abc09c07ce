/*
 * Counter widget. Minus and plus buttons step the amount within 0 to the maximum. setAmount and
 * setMaxAmount set values directly, and update keeps the text and button states consistent with
 * them.
 */
package br.com.velrerix.presentation.base.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** Picks an amount between 0 and a maximum (-1: no maximum) with a minus and a plus button. */
class PickAmountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var amount = 0
    private var maxAmount = -1
    private var onAmountChange: (Int) -> Unit = {}
    private val minus = Button(context).apply { text = "−" }
    private val plus = Button(context).apply { text = "+" }
    private val amountText = TextView(context).apply { gravity = Gravity.CENTER; minEms = 2 }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(minus)
        addView(amountText)
        addView(plus)
        minus.setOnClickListener { change(amount - 1) }
        plus.setOnClickListener { change(amount + 1) }
        update()
    }

    /**
     * No bounds check and no listener call.
     */
    fun setAmount(amount: Int) {
        this.amount = amount
        update()
    }

    fun setMaxAmount(maxAmount: Int) {
        this.maxAmount = maxAmount
        update()
    }

    fun setOnAmountChange(listener: (Int) -> Unit) {
        onAmountChange = listener
    }

    private fun change(value: Int) {
        // Steps outside 0..max are ignored; a negative max drops the upper bound. With max 3 at
        // amount 3, plus does nothing.
        if (value < 0 || (maxAmount >= 0 && value > maxAmount)) return
        amount = value
        update()
        // Only button taps notify the listener, after the view has been updated.
        onAmountChange(value)
    }

    private fun update() {
        amountText.text = amount.toString()
        minus.isEnabled = amount > 0
        // A negative max means no limit, so plus stays enabled.
        plus.isEnabled = maxAmount < 0 || amount < maxAmount
    }
}
