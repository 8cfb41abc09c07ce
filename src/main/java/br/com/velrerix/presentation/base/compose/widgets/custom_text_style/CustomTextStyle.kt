/*
 * Builds one styled string from up to four optional segments, each with its own color, and shows
 * it in a single Text at the given size. Segments are appended in order 1 to 4, and only segments
 * 2 and 4 can be bold, depending on whether boldText holds their position.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_text_style

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

// boldText holds the positions (2 and/or 4) of the optional segments drawn in bold.
@Composable
fun CustomTextStyle(
    text1: String? = null,
    color1: Color = MaterialTheme.colors.onSurface,
    text2: String? = null,
    color2: Color = MaterialTheme.colors.onSurface,
    text3: String? = null,
    color3: Color = MaterialTheme.colors.onSurface,
    text4: String? = null,
    color4: Color = MaterialTheme.colors.onSurface,
    textSize: TextUnit = TextUnit.Unspecified,
    boldText: Set<Int> = setOf(2, 4),
) {
    // A null segment adds no characters: text1 and text3 become empty strings, and the append("")
    // fallbacks for text2 and text4 append nothing.
    val annotatedText = buildAnnotatedString {
        withStyle(style = SpanStyle(color = color1)) {
            append(text1.orEmpty())
        }
        text2?.let {
            withStyle(
                style = SpanStyle(
                    color = color2,
                    fontWeight = if (boldText.contains(2)) FontWeight.Bold else FontWeight.Normal,
                ),
            ) {
                append(AnnotatedString(it))
            }
        } ?: append("")
        withStyle(style = SpanStyle(color = color3)) {
            append(text3.orEmpty())
        }
        text4?.let {
            withStyle(
                style = SpanStyle(
                    color = color4,
                    fontWeight = if (boldText.contains(4)) FontWeight.Bold else FontWeight.Normal,
                ),
            ) {
                append(AnnotatedString(it))
            }
        } ?: append("")
    }

    // With the default TextUnit.Unspecified, Text keeps the font size of its current style.
    Text(text = annotatedText, fontSize = textSize)
}
