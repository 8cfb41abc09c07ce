/*
 * Design system cards: ICCard is a full-width Material 3 card with a chosen shape, and TitledCard
 * builds on it with an image header and padded content.
 */
package br.com.velrerix.uids.widgets.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import theme.ICTheme

/** A card of the design system. */
@Composable
fun ICCard(modifier: Modifier = Modifier, shape: Shape = RoundedCornerShape(12.dp), content: @Composable () -> Unit) {
    // fillMaxWidth is appended after the caller's modifier, so every ICCard fills its width
    // whatever the caller passes.
    Card(modifier = modifier.fillMaxWidth(), shape = shape) { content() }
}

/** A card with the image at the given address above its content. */
@Composable
fun TitledCard(modifier: Modifier = Modifier, image: String, content: @Composable () -> Unit) {
    // Passes the theme's medium shape, replacing ICCard's 12 dp default.
    ICCard(modifier, ICTheme.shapes.medium) {
        Column {
            // The image is cropped to fill a fixed 120 dp strip, so the header height is the same
            // for any aspect ratio.
            AsyncImage(
                model = image,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(120.dp),
            )
            Box(Modifier.padding(ICTheme.spacing.medium)) { content() }
        }
    }
}
