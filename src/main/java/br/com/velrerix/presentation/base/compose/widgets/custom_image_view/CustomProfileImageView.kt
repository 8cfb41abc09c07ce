/*
 * Profile picture loaded by Coil, cropped to the caller's shape with an optional border. A missing
 * or blank address, an image still loading and a failed load all show the same placeholder.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_image_view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import coil.compose.AsyncImage

/** A person's photo (an address or a content uri) in the shape, or the placeholder when there is none. */
@Composable
fun CustomProfileImageView(
    photo: String?,
    shape: Shape = CircleShape,
    size: Dp = 42.dp,
    borderWidth: Dp = 0.dp,
    borderColor: Color = Color.Transparent,
) {
    // One painter serves as placeholder, error and fallback, so every state without a photo looks
    // the same.
    val placeholder = painterResource(R.drawable.ic_img_placeholder_profile)
    // A blank string becomes null, so Coil shows the fallback without requesting anything.
    // Clipping before the border keeps the border on the shape's edge.
    AsyncImage(
        model = photo?.takeIf { it.isNotBlank() },
        contentDescription = null,
        modifier = Modifier.size(size).clip(shape).border(borderWidth, borderColor, shape),
        placeholder = placeholder,
        error = placeholder,
        fallback = placeholder,
        contentScale = ContentScale.Crop,
    )
}
