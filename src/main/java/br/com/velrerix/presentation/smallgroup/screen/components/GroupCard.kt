/*
 * A clickable, full-width Material 3 card showing a group's title above its description.
 */
package br.com.velrerix.presentation.smallgroup.screen.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.velrerix.presentation.smallgroup.ui.GroupState
import theme.ICTheme

/** A small group in the list of its [groupState]; a touch on it runs [onSelect]. */
@Composable
fun GroupCard(title: String, description: String, groupState: GroupState, onSelect: () -> Unit) {
    // The whole card is the touch target, since onClick is given to Card itself rather than to an
    // inner element.
    Card(onClick = onSelect, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(ICTheme.spacing.medium)) {
            Text(title, style = ICTheme.typography.title.large)
            // The secondary text color sets the description apart from the title above it.
            Text(description, style = ICTheme.typography.body.medium, color = ICTheme.colors.textSecondary)
        }
    }
}
