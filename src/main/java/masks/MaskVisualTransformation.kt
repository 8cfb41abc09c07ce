/*
 * Compose visual transformations that show raw field text through a mask and map cursor offsets
 * between the raw and the shown text. The phone version takes its mask from the country's phone
 * format.
 */
package masks

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.Country
import phone.PhoneFormat

/** Shows a field's raw characters in the mask, '#' standing for each character, e.g. "##/##/####". */
open class MaskVisualTransformation(private val mask: String) : VisualTransformation {
    /**
     * Holds the shown position of each '#'. For "##/##/####" these are 0, 1, 3, 4, 6, 7, 8 and 9.
     */
    private val slots = mask.indices.filter { mask[it] == '#' }

    override fun filter(text: AnnotatedString): TransformedText {
        // Characters beyond the number of slots are not shown.
        val raw = text.text.take(slots.size)
        val out = StringBuilder()
        var next = 0
        for (char in mask) {
            // Stopping as soon as the raw text runs out leaves no trailing literals, so "1705"
            // shows as "17/05", not "17/05/".
            if (next == raw.length) break
            if (char == '#') out.append(raw[next++]) else out.append(char)
        }
        val mapping = object : OffsetMapping {
            // An offset inside the raw text goes to its slot, and one at or past the end goes to
            // the end of the shown text. With "1705", offset 2 gives 3 and offset 4 gives 5.
            override fun originalToTransformed(offset: Int) =
                if (offset >= raw.length) out.length else slots[offset]

            // Counts the slots that come before the shown offset. Shown offset 5 in "17/05" has
            // slots 0, 1, 3 and 4 before it, giving 4.
            override fun transformedToOriginal(offset: Int) = slots.count { it < offset }.coerceAtMost(raw.length)
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}

/** Shows a phone number as its country writes it. */
class PhoneVisualTransformation(country: Country) : MaskVisualTransformation(PhoneFormat.mask(country))
