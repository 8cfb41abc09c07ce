/*
 * Stacks an optional bold 20sp title, padded 16dp on every side and coloured with the theme's
 * onBackground, above the caller's content in a Column.
 */
package br.com.velrerix.presentation.journey.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** [content] under a title; no title, no title line. */
@Composable
fun GetJourneyTitle(title: String?, content: @Composable () -> Unit) {
    Column {
        title?.let {
            Text(it, Modifier.padding(16.dp), MaterialTheme.colors.onBackground, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        content()
    }
}
