/*
 * A TextWatcher that rebuilds an EditText's content into a digit mask after each change.
 */
package masks

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps what is typed in [field] in the form of [mask], each '#' standing for a digit ("##/##/####" makes
 * "17051990" read "17/05/1990"); digits past the mask are dropped.
 */
class MaskWatcher(private val mask: String, private val field: EditText) : TextWatcher {
    /**
     * Set while the watcher rewrites the text, so the change made by its own replace is ignored.
     */
    private var editing = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (editing) return
        // Everything except digits is dropped, including the mask's own literals, so the text is
        // rebuilt from scratch on every change.
        val digits = s.filter(Char::isDigit)
        val masked = StringBuilder()
        var next = 0
        for (c in mask) {
            if (next == digits.length) break
            masked.append(if (c == '#') digits[next++] else c)
        }
        // Leaving already-masked text alone stops the rewrite from repeating and keeps the cursor
        // where the user placed it.
        if (masked.toString() == s.toString()) return
        editing = true
        s.replace(0, s.length, masked)
        editing = false
        // After a rewrite, the cursor always moves to the end.
        field.setSelection(field.text.length)
    }
}
