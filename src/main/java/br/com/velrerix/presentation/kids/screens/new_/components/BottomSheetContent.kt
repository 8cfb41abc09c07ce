/*
 * Builds the content of a modal bottom sheet where the user takes, picks or removes the photo on
 * the new-kid form. Camera and gallery results both go through one square-crop launcher, and its
 * output reaches the view model as a PhotoChanged event followed by photo validation. When a
 * permission is missing, both options share one permission launcher, and isCameraSelected records
 * which option asked so the grant callback opens the right picker. After a picker is launched or
 * the photo is removed, the sheet is hidden through the caller's coroutine scope.
 */
package br.com.velrerix.presentation.kids.screens.new_.components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import br.com.velrerix.presentation.kids.screens.new_.KidsNewViewModel
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import com.yalantis.ucrop.UCrop
import app.ui.helpers.CropUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kidsnew.KidsNewEvent
import app.util2.isValidUri
import app.util2.showShortToast
import java.io.File

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetContent(
    viewModel: KidsNewViewModel,
    state: ModalBottomSheetState,
    scope: CoroutineScope
) {
    val context = LocalContext.current
    // Read once per composition; photoUri below comes from its photo field and decides whether the
    // remove item appears.
    val formState = viewModel.formState.value
    // Remembered across recompositions and set just before a permission request, so
    // permissionLauncher's callback knows which picker to open; the default false means gallery.
    var isCameraSelected by remember { mutableStateOf(false) }

    // Crops the picked image to a square written into the cache directory
    val cropLauncher =
        rememberLauncherForActivityResult(object : ActivityResultContract<Uri, Uri>() {
            override fun createIntent(context: Context, input: Uri): Intent {
                // The timestamp gives each crop its own cache file, e.g. sampleapp-image12345.jpg,
                // so an earlier crop result is not overwritten.
                val destinationFileName = StringBuilder("sampleapp-image")
                destinationFileName.append(System.currentTimeMillis()).append(".jpg")
                val uCropOptions = CropUtils.createOptions(context)
                // The 1:1 aspect ratio forces a square result, written to the Uri built from the
                // cache directory.
                return UCrop.of(
                    input,
                    Uri.fromFile(File(context.cacheDir, destinationFileName.toString()))
                )
                    .withAspectRatio(1F, 1F)
                    .withOptions(uCropOptions)
                    .getIntent(context)
            }

            // Without a successful result carrying an output URI the crop counts as cancelled:
            // an error is shown and Uri.EMPTY is returned, which the callback below ignores so the
            // current photo is kept.
            override fun parseResult(resultCode: Int, intent: Intent?): Uri {
                val output = if (resultCode == Activity.RESULT_OK && intent != null) UCrop.getOutput(intent) else null
                return if (output != null) {
                    output
                } else {
                    CropUtils.showPickImageError(context)
                    Uri.EMPTY
                }
            }
        }) { uri: Uri ->
            if (uri != Uri.EMPTY) {
                // The URI string is stored first so that validatePhotoField checks the new photo
                // rather than the previous one.
                viewModel.onEvent(KidsNewEvent.PhotoChanged(uri.toString()))
                viewModel.validatePhotoField()
            }
        }
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // GetContent gives null when the user backs out, so nothing is cropped; otherwise the
            // chosen content Uri is passed straight to the cropper.
            cropLauncher.launch(uri)
        }
    }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { bitmap: Bitmap? ->
        bitmap?.let {
            // TakePicturePreview returns only an in-memory bitmap; saving it through MediaStore
            // gives a URI string the cropper can use as input. A null path means the insert
            // failed, so the pick error is shown instead.
            val path = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                it,
                "Image",
                null
            )
            if (path != null) {
                cropLauncher.launch(Uri.parse(path))
            } else {
                CropUtils.showPickImageError(context)
            }
        }
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        // it is the grant result of the single permission just requested.
        if (it) {
            if (isCameraSelected) {
                cameraLauncher.launch()
            } else {
                galleryLauncher.launch("image/*")
            }
            // The sheet is hidden only on grant; on denial it stays open after the message, so the
            // user can choose again.
            scope.launch {
                state.hide()
            }
        } else {
            context.showShortToast(context.getString(R.string.kid_section_photo_permission_denied))
        }
    }

    Column {
        val headerHeight = 28
        val gripWidth = 42
        val gripHeight = 4
        val photoUri = Uri.parse(formState.photo)

        // The header row centres a 42 by 4 dp grip, drawn as a Divider with the surface colour and
        // small shape.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(headerHeight.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Divider(
                modifier = Modifier
                    .width(gripWidth.dp)
                    .height(gripHeight.dp)
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = MaterialTheme.shapes.small
                    )
            )
        }
        BottomSheetListItem(
            icon = R.drawable.ic_camera,
            title = stringResource(id = R.string.kid_section_take_photo)
        ) {
            // With CAMERA already granted the camera opens directly; otherwise the flag is set to
            // true before the request so the grant callback resumes the camera path.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraLauncher.launch()
                scope.launch {
                    state.hide()
                }
            } else {
                isCameraSelected = true
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
        // The bottom 8 dp of padding goes on whichever item is last: the gallery item when there
        // is no photo to remove, else the remove item.
        BottomSheetListItem(
            modifier = Modifier.padding(bottom = if (photoUri.isValidUri()) 0.dp else 8.dp),
            icon = R.drawable.ic_gallery,
            title = stringResource(id = R.string.kid_section_select_photo)
        ) {
            // Same flow as the camera item, but for READ_EXTERNAL_STORAGE, and the flag is set to
            // false so a grant opens the gallery.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                galleryLauncher.launch("image/*")
                scope.launch {
                    state.hide()
                }
            } else {
                isCameraSelected = false
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
        if (photoUri.isValidUri()) {
            BottomSheetListItem(
                modifier = Modifier.padding(bottom = 8.dp),
                icon = R.drawable.ic_close_svg,
                title = stringResource(R.string.kid_section_remove_photo)
            ) {
                // Clears the stored photo by sending an empty string through the same event the
                // crop path uses.
                viewModel.onEvent(KidsNewEvent.PhotoChanged(""))
                scope.launch {
                    state.hide()
                }
            }
        }
    }
}

/**
 * Draws one full-width sheet row, 55 dp tall, with an icon, a 20 dp gap and the title; a tap
 * passes the title back to onItemClick.
 */
@Composable
fun BottomSheetListItem(
    modifier: Modifier = Modifier,
    icon: Int,
    title: String,
    onItemClick: (title: String) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                onItemClick(title)
            }
            .height(55.dp)
            .background(MaterialTheme.colors.surface)
            .padding(start = 15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(icon),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
        Spacer(Modifier.width(20.dp))
        Text(title, color = MaterialTheme.colors.onSurface)
    }
}
