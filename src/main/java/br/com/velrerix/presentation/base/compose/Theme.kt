/*
 * Defines the app's Material theme and two previews for checking its text styles. VelrerixTheme
 * passes light default colors, the package-level typography value and AppShapes.shapes into
 * MaterialTheme, so any composable inside its content that reads MaterialTheme.typography or
 * shapes gets those values. ThemeTest stacks the same ten text styles twice, first under
 * VelrerixTheme and then under a bare MaterialTheme, so the two can be compared side by side in
 * one preview. TypographyThemeTest shows only the themed set.
 */
package br.com.velrerix.presentation.base.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Colors come from lightColors() with no arguments, so there is no dark palette and no custom
 * color here; content is forwarded unchanged and sees these values through the MaterialTheme
 * composition locals.
 */
@Composable
fun VelrerixTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colors = lightColors(),
        typography = typography,
        shapes = AppShapes.shapes,
        content = content
    )
}

@Preview(showBackground = true)
@Composable
fun ThemeTest() {
    Column(
        modifier = Modifier.padding(48.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Inside this block every MaterialTheme.typography lookup resolves to the typography
        // passed by VelrerixTheme, not the library default.
        VelrerixTheme {
            Column {
                Text("Ola", style = MaterialTheme.typography.h1)
                Text("Ola", style = MaterialTheme.typography.h2)
                Text("Ola", style = MaterialTheme.typography.h3)
                Text("Ola", style = MaterialTheme.typography.h4)
                Text("Ola", style = MaterialTheme.typography.h5)
                Text("Ola", style = MaterialTheme.typography.h6)
                Text("Ola", style = MaterialTheme.typography.body1)
                Text("Ola", style = MaterialTheme.typography.body2)
                Text("Ola", style = MaterialTheme.typography.subtitle1)
                Text("Ola", style = MaterialTheme.typography.subtitle2)
            }
        }

        // Keeps the two sample columns visually apart so the style differences are easy to see.
        Spacer(modifier = Modifier.height(16.dp))

        // This MaterialTheme is a sibling of VelrerixTheme rather than nested in it, so its
        // lookups get Material's default typography and act as the baseline.
        MaterialTheme {
            Column {
                Text("Ola", style = MaterialTheme.typography.h1)
                Text("Ola", style = MaterialTheme.typography.h2)
                Text("Ola", style = MaterialTheme.typography.h3)
                Text("Ola", style = MaterialTheme.typography.h4)
                Text("Ola", style = MaterialTheme.typography.h5)
                Text("Ola", style = MaterialTheme.typography.h6)
                Text("Ola", style = MaterialTheme.typography.body1)
                Text("Ola", style = MaterialTheme.typography.body2)
                Text("Ola", style = MaterialTheme.typography.subtitle1)
                Text("Ola", style = MaterialTheme.typography.subtitle2)
            }
        }
    }
}

/**
 * Renders only the VelrerixTheme styles, one line per style from h1 down to subtitle2.
 */
@Preview(showBackground = true)
@Composable
fun TypographyThemeTest() {
    VelrerixTheme {
        Column {
            Text("Ola", style = MaterialTheme.typography.h1)
            Text("Ola", style = MaterialTheme.typography.h2)
            Text("Ola", style = MaterialTheme.typography.h3)
            Text("Ola", style = MaterialTheme.typography.h4)
            Text("Ola", style = MaterialTheme.typography.h5)
            Text("Ola", style = MaterialTheme.typography.h6)
            Text("Ola", style = MaterialTheme.typography.body1)
            Text("Ola", style = MaterialTheme.typography.body2)
            Text("Ola", style = MaterialTheme.typography.subtitle1)
            Text("Ola", style = MaterialTheme.typography.subtitle2)
        }
    }
}
