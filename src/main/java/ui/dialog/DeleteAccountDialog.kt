/*
 * Asks the user to confirm account deletion and, on confirm, hands over to DeleteAccountActivity
 * together with the state of a confirmation checkbox. The three buttons are wired in
 * onViewCreated, after onCreateView has inflated the binding they read.
 */
package ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ticket.DeleteAccountDialogFragmentBinding as DeleteAccountDialogBinding
import br.com.velrerix.presentation.settings.delete_account.DeleteAccountActivity

class DeleteAccountDialog : DialogFragment() {
    private lateinit var binding: DeleteAccountDialogBinding

    companion object DeleteAccountDialogCompanion {
        fun newInstance() = DeleteAccountDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A transparent window background lets the layout's own background serve as the visible
        // dialog shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DeleteAccountDialogBinding.inflate(layoutInflater).also {
            it.lifecycleOwner = this
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.closeButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onConfirmClick(view: View) {
        dismiss()

        // The checkbox is read after dismiss(); the binding field is still set, so its state is
        // passed as the second argument.
        DeleteAccountActivity.start(requireActivity(), binding.confirmCheckBox.isChecked)
    }

    /**
     * Cancel and close both only dismiss; neither starts the activity.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
