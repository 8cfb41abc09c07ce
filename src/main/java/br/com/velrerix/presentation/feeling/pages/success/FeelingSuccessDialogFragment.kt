/*
 * Shows a one-button dialog confirming that a prayer request or testimony was sent. newInstance
 * stores the chosen presentation in the arguments. The Koin view model is built from it the first
 * time it is needed and keeps it while the dialog is recreated. onCreateView takes the title and
 * description resource ids from it.
 */
package br.com.velrerix.presentation.feeling.pages.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import app.binding.ticket.FeelingSuccessDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** What was sent: a prayer request or a testimony. */
class FeelingSuccessViewModel(val presentation: FeelingSuccessPresentation) : ViewModel()

/** Tells the member their prayer request or testimony was sent. */
class FeelingSuccessDialogFragment : DialogFragment() {
    companion object {
        private const val ARG_PRESENTATION = "feeling_success"

        /**
         * This is the only way to build the dialog with its argument; without it, requireArguments
         * throws when the view model is first needed.
         */
        fun newInstance(presentation: FeelingSuccessPresentation) = FeelingSuccessDialogFragment().apply {
            arguments = bundleOf(ARG_PRESENTATION to presentation)
        }
    }

    private val viewModel: FeelingSuccessViewModel by viewModel {
        @Suppress("DEPRECATION")
        parametersOf(requireArguments().getParcelable<FeelingSuccessPresentation>(ARG_PRESENTATION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FeelingSuccessDialogBinding.inflate(inflater, container, false).apply {
            feelingDialogTitle.setText(viewModel.presentation.titleResourceId)
            feelingDialogDescription.setText(viewModel.presentation.descriptionResourceId)
            // Dismissing is the only action; nothing is reported back.
            feelingDialogButton.setOnClickListener { dismiss() }
        }.root
}
