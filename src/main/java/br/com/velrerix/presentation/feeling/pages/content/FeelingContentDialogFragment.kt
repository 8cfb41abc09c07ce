/*
 * Shows the chosen feeling's icon and title with a fixed description, and its button runs a
 * callback that leads to content. The feeling is passed as a Parcelable argument and reaches
 * FeelingContentViewModel through Koin parameters. The callback is kept only in a field, not in
 * the arguments.
 */
package br.com.velrerix.presentation.feeling.pages.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import app.binding.ticket.FeelingContentDialogBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The feeling the content dialog answers. */
class FeelingContentViewModel(val presentation: FeelingTypePresentation) : ViewModel()

/** Offers the member content for the feeling sent; its button goes to the content. */
class FeelingContentDialogFragment : DialogFragment() {
    companion object {
        private const val ARG_PRESENTATION = "feeling_presentation"

        fun newInstance(presentation: FeelingTypePresentation, goToContent: () -> Unit) = FeelingContentDialogFragment().apply {
            arguments = bundleOf(ARG_PRESENTATION to presentation)
            // The callback is not part of the arguments. If the system recreates the fragment, it
            // falls back to the empty default and the button only closes the dialog.
            this.goToContent = goToContent
        }
    }

    private var goToContent: () -> Unit = {}
    private val viewModel: FeelingContentViewModel by viewModel {
        // getParcelable without a class argument is deprecated on newer APIs, which the
        // suppression covers.
        @Suppress("DEPRECATION")
        parametersOf(requireArguments().getParcelable<FeelingTypePresentation>(ARG_PRESENTATION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FeelingContentDialogBinding.inflate(inflater, container, false).apply {
            feelingDialogIcon.setImageResource(viewModel.presentation.image)
            feelingDialogTitle.setText(viewModel.presentation.textResourceId)
            feelingDialogDescription.setText(R.string.feeling_content_description)
            feelingDialogButton.setOnClickListener {
                // Closes the dialog first, so it is already on its way out when the callback moves
                // on to content.
                dismiss()
                goToContent()
            }
        }.root
}
