/*
 * Shows an informational dialog whose description can be hidden, and resets the app once the
 * dialog is dismissed. newInstance stores the flag in the arguments, and setupViews reads it after
 * the view exists. onDismiss then restarts from the splash screen, no matter how the dialog was
 * closed.
 */
package ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.binding.ticket.DeleteAccountDialogFragmentSuccessBinding as InfoDialogBinding
import br.com.velrerix.VelreRixApp
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.base.extensions.gone

class InfoDialog : DialogFragment() {
    private lateinit var binding: InfoDialogBinding
    /**
     * Read from the arguments on each access; requireArguments throws if the dialog was created
     * without newInstance.
     */
    private val showDescription get() = requireArguments().getBoolean(ARG_SHOW_DESCRIPTION)

    companion object InfoDialogCompanion {
        private const val ARG_SHOW_DESCRIPTION = "show_description"

        // Stored in the arguments so the flag survives the fragment being recreated.
        fun newInstance(showDescription: Boolean) = InfoDialog().apply { arguments = bundleOf(ARG_SHOW_DESCRIPTION to showDescription) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = InfoDialogBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * Runs on every dismissal, not only on OK. It calls VelreRixApp.reset() and then starts the
     * splash activity.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        VelreRixApp.reset()
        // Needs the fragment to still be attached, since requireActivity throws otherwise.
        BaseSplashActivity.start(requireActivity())
    }

    private fun setupViews() {
        if (!showDescription) {
            binding.dialogDescription.gone()
        }

        binding.okButton.setOnClickListener { onOkClick(it) }
    }

    private fun onOkClick(view: View) {
        // Dismissing is enough: onDismiss performs the reset and the restart.
        dismiss()
    }
}
