/*
 * Draws a heading block: an icon beside a two-colour title, with an optional two-colour subtitle
 * row below it. TitleWithIcon stacks rows built by RowWithContent inside a Column, and
 * createAnnotatedString builds the text for each row by giving its first and second parts separate
 * colour spans. The title puts the variant colour first and the plain background colour second,
 * and the subtitle uses the reverse order.
 */
package br.com.velrerix.presentation.base.compose.widgets.icon_with_text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

@Composable
fun RowWithContent(
    bottomPadding: Dp,
    content: @Composable () -> Unit
) {
    // Only the bottom of each row is padded. With the default 16dp, a title plus a subtitle gives
    // 16dp under each row, 32dp in total.
    Row(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .fillMaxWidth(fraction = 1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The content is laid out in the Row scope, so its children sit side by side and are
        // centred vertically against the tallest child, such as the default 32dp icon.
        content()
    }
}

@Composable
fun TitleWithIcon(
    modifier: Modifier = Modifier,
    icon: Int,
    iconSize: Dp = 32.dp,
    iconColor: Color = MaterialTheme.colors.primary,
    firstTitle: String,
    secondTitle: String? = null,
    titleFontSize: TextUnit = 16.sp,
    titleColor: Color = MaterialTheme.colors.onBackground,
    firstSubtitle: String? = null,
    secondSubtitle: String? = null,
    subtitleFontSize: TextUnit = 16.sp,
    subtitleColor: Color = colorResource(id = R.color.on_background_variant),
    bottomPadding: Dp = 16.dp
) {
    Column(
        modifier = modifier
    ) {
        RowWithContent(bottomPadding) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it. The icon argument must be a drawable resource id that painterResource can
            // load.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(iconSize),
                tint = iconColor
            )

            Spacer(modifier = Modifier.width(8.dp))

            val title = createAnnotatedString(
                firstTitle,
                secondTitle,
                colorResource(R.color.on_background_variant),
                colorResource(R.color.on_background),
            )

            Text(
                text = title,
                style = MaterialTheme.typography.h6.copy(
                    fontSize = titleFontSize,
                    color = titleColor,
                    fontWeight = FontWeight.Normal,
                )
            )
        }

        // The subtitle row appears only when firstSubtitle is non-null, so a secondSubtitle passed
        // on its own never shows. An empty firstSubtitle still produces a row and its bottom
        // padding.
        if (firstSubtitle != null) {
            RowWithContent(bottomPadding) {
                val subtitle = createAnnotatedString(
                    firstSubtitle,
                    secondSubtitle,
                    colorResource(R.color.on_background),
                    colorResource(R.color.on_background_variant),
                )

                Text(
                    text = subtitle,
                    style = MaterialTheme.typography.h6.copy(
                        fontSize = subtitleFontSize,
                        color = subtitleColor,
                        fontWeight = FontWeight.Normal,
                    )
                )
            }
        }
    }
}

// The second part is appended only when it has visible text.
@Composable
private fun createAnnotatedString(
    firstTitle: String,
    secondTitle: String?,
    firstColor: Color = colorResource(id = R.color.on_background_variant),
    secondColor: Color = colorResource(id = R.color.on_background),
): AnnotatedString = buildAnnotatedString {
    // The first part is always appended, even when it is empty. For example, "Live" and " now"
    // give "Live now" with two colour spans.
    withStyle(style = SpanStyle(color = firstColor)) {
        append(firstTitle)
    }

    // A whitespace-only secondTitle such as "   " is dropped, so the text does not end in stray
    // spaces.
    if (!secondTitle.isNullOrBlank()) {
        withStyle(style = SpanStyle(color = secondColor)) {
            append(secondTitle)
        }
    }
}
