/*
 * Shows a user row with an avatar, the user's name in bold, and a caller-supplied icon pushed to
 * the far end. The avatar depends on photo: a placeholder drawable when it is null or empty,
 * otherwise an image loaded asynchronously by Coil from that value. The caller's modifier goes on
 * the inner Box rather than the outer Column, so it styles the row but not the 8 dp spacer above
 * it.
 */
package br.com.velrerix.presentation.kids.screens.new_.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import androidx.compose.foundation.shape.CircleShape
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * modifier has no default, so every call site must pass one.
 */
@Composable
fun UserField(
    modifier: Modifier,
    photo: String?,
    name: String?,
    icon: @Composable () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // With SpaceBetween and two children, the avatar and name stay at the start of the
            // padded row and the icon slot sits at its end.
            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // isNullOrEmpty treats both null and an empty string as no photo, so neither
                    // value is handed to the image loader.
                    if (photo.isNullOrEmpty()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_img_placeholder_profile),
                            contentDescription = null,
                            modifier = Modifier.size(38.dp)
                        )
                    } else {
                        // The painter is remembered across recompositions, so while photo stays
                        // the same the load is not started again on each one.
                        val painter = rememberAsyncImagePainter(photo)

                        // clip comes before border, so the picture is cropped to a circle and the
                        // 2 dp ring follows the same circle. FillBounds stretches the image to
                        // fill the 34 dp square without keeping its aspect ratio.
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier
                                .size(34.dp)
                                .clip(CircleShape)
                                .border(
                                    width = 2.dp,
                                    color = MaterialTheme.colors.secondary,
                                    shape = CircleShape
                                ),
                            contentScale = ContentScale.FillBounds
                        )
                    }

                    // orEmpty turns a null name into an empty Text, so the row keeps its layout
                    // with no label.
                    Text(
                        text = name.orEmpty(),
                        modifier = Modifier.padding(start = 8.dp),
                        color = colorResource(id = R.color.on_surface_variant),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // icon is called inside the outer Row, so whatever it emits becomes that row's
                // last child, placed at the end and centered vertically.
                icon()
            }
        }
    }
}
