/*
 * Draws one shortcut as a fixed-width clickable card, with the title and an optional subtitle
 * under a tinted icon.
 */
package br.com.velrerix.presentation.home.pro.components.shortcuts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** A shortcut: its icon over its title and subtitle; the whole card is the button. */
@Composable
fun ShortcutCard(title: String, subtitle: String, icon: ImageVector, onClick: () -> Unit) {
    // Fixed at 112 dp wide whatever the text, so longer titles wrap instead of widening the card.
    Card(modifier = Modifier.width(112.dp).clickable(onClick = onClick), elevation = 2.dp) {
        Column(modifier = Modifier.padding(12.dp)) {
            // With no content description, screen readers skip the icon and read the texts.
            Icon(imageVector = icon, contentDescription = null, tint = MaterialTheme.colors.primary)
            Text(text = title, style = MaterialTheme.typography.subtitle2, maxLines = 2, overflow = TextOverflow.Ellipsis)
            // An empty subtitle is left out entirely rather than taking a blank line.
            if (subtitle.isNotEmpty()) Text(text = subtitle, style = MaterialTheme.typography.caption, maxLines = 1)
        }
    }
}
