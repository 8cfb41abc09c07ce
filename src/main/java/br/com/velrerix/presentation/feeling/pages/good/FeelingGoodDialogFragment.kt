/*
 * A dialog for a good feeling: it shows the feeling's icon and title with a fixed description, and
 * its single button closes it. The feeling arrives as a Parcelable argument and is handed to
 * FeelingGoodViewModel through Koin parameters, so the view model can be rebuilt from the
 * arguments after recreation.
 */
package br.com.velrerix.presentation.feeling.pages.good

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import app.binding.ticket.FeelingGoodDialogBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** The good feeling the dialog answers. */
class FeelingGoodViewModel(val presentation: FeelingTypePresentation) : ViewModel()

/** Answers a good feeling and closes. */
class FeelingGoodDialogFragment : DialogFragment() {
    companion object {
        private const val ARG_PRESENTATION = "feeling_presentation"

        fun newInstance(presentation: FeelingTypePresentation) = FeelingGoodDialogFragment().apply {
            arguments = bundleOf(ARG_PRESENTATION to presentation)
        }
    }

    /**
     * The view model is created lazily. The arguments are read the first time it is used in
     * onCreateView, so they must already be set by newInstance, or requireArguments throws.
     */
    private val viewModel: FeelingGoodViewModel by viewModel {
        @Suppress("DEPRECATION")
        parametersOf(requireArguments().getParcelable<FeelingTypePresentation>(ARG_PRESENTATION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FeelingGoodDialogBinding.inflate(inflater, container, false).apply {
            feelingDialogIcon.setImageResource(viewModel.presentation.image)
            feelingDialogTitle.setText(viewModel.presentation.textResourceId)
            feelingDialogDescription.setText(R.string.feeling_good_description)
            // Nothing is sent from this dialog; closing is its only action.
            feelingDialogButton.setOnClickListener { dismiss() }
        }.root
}
