package app.ui.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The app's bottom sheets. */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment()
