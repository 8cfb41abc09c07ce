/*
 * Renders an optional icon-and-title header above stacked text lines built from styled fragments.
 * The outer list of texts gives the lines, and each inner list gives the fragments joined into one
 * paragraph. The header is delegated to TitleWithIcon and appears only when both an icon and a
 * title are supplied.
 */
package br.com.velrerix.presentation.base.compose.widgets.multi_text

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.velrerix.presentation.base.compose.widgets.icon_with_text.TitleWithIcon

/**
 * An empty texts list is allowed, and the column then holds at most the header; an empty inner
 * list still produces a Text, but with empty content.
 */
@Composable
fun MultiTextWidget(
    modifier: Modifier = Modifier,
    @DrawableRes iconResource: Int? = null,
    title: String? = null,
    texts: List<List<CustomText>>,
    iconSize: Dp = 24.dp,
    iconTint: Color = MaterialTheme.colors.primary,
    titleColor: Color = Color.Unspecified,
    titleSize: TextUnit = 18.sp
) {
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title row is shown only when both the icon and the title are given
        if (iconResource != null && title != null) {
            // The 16 dp top gap is added only together with the header; without it the first line
            // starts at the column's top edge.
            Spacer(Modifier.height(16.dp))
            TitleWithIcon(
                icon = iconResource,
                iconSize = iconSize,
                iconColor = iconTint,
                firstTitle = title,
                titleFontSize = titleSize,
                titleColor = titleColor,
                bottomPadding = 16.dp
            )
        }
        texts.forEach { textLine ->
            // Each line is one paragraph; its parts are styled individually and separated by spaces
            val annotatedString = buildAnnotatedString {
                // Each fragment gets its own span, so bold, size and color can differ within one
                // line; color() is invoked here, inside composition, to read the theme.
                textLine.forEach { part ->
                    withStyle(
                        style = SpanStyle(
                            color = part.color(),
                            fontSize = part.textSize,
                            fontWeight = if (part.isBold) FontWeight.Bold else FontWeight.Normal
                        )
                    ) {
                        append(part.text)
                    }
                    // Spaces go only between fragments, so [Hello, world] becomes "Hello world"
                    // with no trailing space; the space sits outside any span and takes the Text's
                    // default style.
                    if (part != textLine.last()) {
                        append(" ")
                    }
                }
            }
            // One Text per line, so lines stack vertically in the column and wrap independently of
            // each other.
            Text(
                text = annotatedString,
                modifier = Modifier
                    .wrapContentHeight()
                    .align(Alignment.Start)
            )
        }
    }
}
