package br.com.velrerix.presentation.utils.management.image_picker

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The picker's sheet. */
class ImagePickerBottomSheetDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme)
