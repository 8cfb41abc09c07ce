/*
 * Draws a titled card on a full-width rounded surface, with 16 dp inner padding. Inside, a header
 * row, a divider and the caller's content are stacked from top to bottom. The header puts an
 * accent bar and a bold title at the start and an optional icon at the end.
 */
package br.com.velrerix.presentation.kids.screens.detail.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.velrerix.presentation.base.compose.widgets.custom_divider.CustomDivider

@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    title: String,
    content: @Composable () -> Unit,
    icon: (@Composable () -> Unit)? = null
) {
    // The caller's modifier sits on the outer column, not on the surface. Sizing or padding passed
    // in therefore wraps the whole card, while the surface always fills that width.
    Column(modifier = modifier) {
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = MaterialTheme.shapes.medium
        ) {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                // SpaceBetween pushes the title group to the start and the icon to the end. When
                // there is no icon, the title simply stays at the start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        // Clipping an 8 by 24 dp box to CircleShape turns it into a pill-shaped
                        // bar in the primary colour beside the title.
                        Box(
                            modifier = Modifier
                                .width(8.dp)
                                .height(24.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colors.primary)
                        )
                        Text(
                            text = title,
                            modifier = Modifier.padding(start = 12.dp),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // When icon is null, nothing is composed here and the end of the header stays
                    // empty.
                    icon?.invoke()
                }

                // The 8 dp of vertical padding keeps the divider apart from both the header and
                // the content.
                CustomDivider(
                    modifier = Modifier.padding(vertical = 8.dp)
                )

                // Content goes into the same padded column below the divider, so several items it
                // emits stack vertically.
                content()
            }
        }
    }
}
