/*
 * Shows a bottom sheet with camera, gallery and remove buttons that forward clicks to an
 * ImagePickerDialogFragmentCallback. newInstance stores the callback in the companion,
 * onViewCreated copies it into the instance, and onDestroyView clears both. As a result,
 * newInstance has to run before the view is created. A second newInstance call made before that
 * point replaces the callback passed by the first.
 */
package br.com.velrerix.presentation.utils.management.image_picker

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ticket.ImagePickerDialogFragmentBinding as ImagePickerDialogBinding
import app.ui.base.BaseBottomSheetDialogFragment
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ImagePickerDialogFragment : BaseBottomSheetDialogFragment() {
    private var callback: ImagePickerDialogFragmentCallback? = null
    private lateinit var binding: ImagePickerDialogBinding

    companion object {
        /**
         * Holds the callback only between newInstance and onViewCreated.
         */
        private var pendingCallback: ImagePickerDialogFragmentCallback? = null

        fun newInstance(
            imagePickerDialogFragmentCallback: ImagePickerDialogFragmentCallback
        ): BottomSheetDialogFragment {
            pendingCallback = imagePickerDialogFragmentCallback

            return ImagePickerDialogFragment()
        }

        /**
         * Opens the sheet fully expanded when it is shown and makes it non-hideable, so dragging
         * it down cannot hide it.
         */
        private fun expandBottomSheet(dialog: DialogInterface) {
            val bottomSheet = (dialog as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = false
                behavior.isHideable = false
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ImagePickerBottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { expandBottomSheet(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ImagePickerDialogBinding.inflate(inflater)
        // Lets data-binding expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback = null
        // After this point, a view recreated for the same fragment finds no pending callback, and
        // its buttons do nothing.
        pendingCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callback = pendingCallback
        setupActionListeners()
    }

    private fun setupActionListeners() {
        binding.cameraButton.setOnClickListener { onCameraClick() }
        binding.galleryButton.setOnClickListener { onGalleryClick() }
        binding.removeButton.setOnClickListener { onRemoveClick() }
    }

    /**
     * Each click handler does nothing while the callback is null.
     */
    private fun onCameraClick() {
        callback?.openCamera()
    }

    private fun onGalleryClick() {
        callback?.openImagePicker()
    }

    private fun onRemoveClick() {
        callback?.hideImagePickerSheet()
    }
}
