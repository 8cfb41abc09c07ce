/*
 * Shows the profile home layout as a dialog with a transparent window background. Each time the
 * fragment resumes, the dialog is centred, sized to nine tenths of the display width, and given a
 * height that wraps its content. newInstance only calls the no-argument constructor.
 */
package br.com.velrerix.presentation.profile.home.page

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import databinding.ProfileHomeDialogBinding

class ProfileHomeDialogFragment : DialogFragment() {

    private lateinit var binding: ProfileHomeDialogBinding

    private fun adjustDialogSize() {
        dialog?.window?.apply {
            val size = Point()
            val defaultDisplay = windowManager?.defaultDisplay
            defaultDisplay?.getSize(size)
            // On a 1080-pixel-wide display this gives 972 pixels. If the window manager or display
            // is null, size stays at 0 by 0 and the width becomes 0.
            setLayout(
                (size.x * .9f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = ProfileHomeDialogBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@ProfileHomeDialogFragment
        }
        return binding.root
    }

    override fun onResume() {
        // Runs on every resume, so the size is applied again whenever the fragment returns to the
        // foreground.
        adjustDialogSize()
        super.onResume()
    }

    companion object {

        fun newInstance(): ProfileHomeDialogFragment {
            return ProfileHomeDialogFragment()
        }
    }
}
