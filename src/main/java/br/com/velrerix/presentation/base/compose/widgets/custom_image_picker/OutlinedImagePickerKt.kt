/*
 * A form field for picking an image: a title sits above a row that holds an optional thumbnail of
 * the current image and a bordered, clickable box that opens a modal bottom sheet. The caller owns
 * the sheet state, the coroutine scope, the image Uri and the error flag. This composable only
 * reads them, so a new selection must come back through imageUri. A single validity check on
 * imageUri decides both whether the thumbnail shows and which label the box displays.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_image_picker

import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_image_view.CustomProfileImageView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util2.isValidUri

/**
 * fontSize styles only the title; the label inside the box always uses 16sp.
 */
@Composable
fun ImagePicker(
    modifier: Modifier = Modifier,
    title: String,
    fontSize: TextUnit = 16.sp,
    modalBottomSheetState: ModalBottomSheetState,
    coroutineScope: CoroutineScope,
    imageUri: Uri?,
    isError: Boolean,

    )
{

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        Text(
            text = title,
            color = MaterialTheme.colors.onBackground,
            fontSize = fontSize,
            fontWeight = FontWeight.Normal,
        )

        // Computed once per recomposition and used in two places: it shows the thumbnail and it
        // switches the box label from send to update.
        val hasImage = imageUri.isValidUri()

        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            // Must be @Composable because it reads MaterialTheme. With an error the border uses
            // the full primary colour; otherwise it uses onSurface at 40% alpha.
            @Composable
            fun getBorderColor(): Color {
                return when {
                    isError -> MaterialTheme.colors.primary
                    else -> MaterialTheme.colors.onSurface.copy(alpha = 0.4f)
                }
            }
            // Without an image nothing is emitted here, so the weighted Surface below takes the
            // whole row width.
            if (hasImage) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                )
                {
                    val shape = RoundedCornerShape(8.dp)
                    // Gets the Uri's string form; its 64dp size matches the Surface height, so the
                    // two line up in the row.
                    CustomProfileImageView(
                        photo = imageUri.toString(),
                        shape = shape,
                        size = 64.dp,
                        borderWidth = 1.dp,
                        borderColor = MaterialTheme.colors.onSurface
                    )
                    // Kept inside the conditional row so the 8dp gap exists only when a thumbnail
                    // is shown.
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
            // weight(1f) gives the box whatever width the thumbnail leaves. The border and the
            // Surface use the same 8dp corner shape so their outlines coincide.
            Surface(
                modifier = Modifier
                    .weight(1f)
                    .height(64.dp)
                    .border(
                        width = 1.dp,
                        color = getBorderColor(),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .clickable(
                        onClick = {
                            coroutineScope.launch {
                                // show() is a suspend call, so the click launches it in the
                                // caller's scope instead of blocking the click handler.
                                modalBottomSheetState.show()
                            }
                        }
                    ),
                shape = RoundedCornerShape(8.dp),
                elevation = 0.dp,
            )
            {

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // contentDescription is null, so accessibility services announce only the
                        // label text next to the icon. The tint follows the error flag, like the
                        // border does.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_kids_download),
                            contentDescription = null,
                            tint = if (isError) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface
                        )
                        val textLabelId =
                            if (hasImage) R.string.kid_section_photo_label_update else R.string.kid_section_photo_label_send
                        Text(
                            text = stringResource(id = textLabelId),
                            modifier = Modifier.padding(start = 8.dp),
                            color = MaterialTheme.colors.onSurface,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal,
                        )

                    }
                }
            }
        }
    }
}
