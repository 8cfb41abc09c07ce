/*
 * The prayer-request dialog shown after a feeling is sent. The member types a request, may tick
 * the research box, and the button sends both. The feeling ID and the presentation travel as
 * arguments into FeelingPrayDialogViewModel through Koin parameters, while the success callback is
 * kept only in a field. On Processed it closes and reports PRAYER_REQUEST, errors become a toast,
 * and other states are ignored.
 */
package br.com.velrerix.presentation.feeling.pages.pray

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.binding.ticket.FeelingPrayDialogBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import state.KidState
import toast.showShortToast

/** Asks for a prayer request for the feeling just sent, sends it, then hands on to the success step. */
class FeelingPrayDialogFragment : DialogFragment() {
    companion object {
        private const val ARG_ID = "feeling_id"
        private const val ARG_PRESENTATION = "feeling_presentation"

        fun newInstance(feelingId: Int, presentation: FeelingTypePresentation, onSuccess: (FeelingSuccessPresentation) -> Unit) =
            FeelingPrayDialogFragment().apply {
                arguments = bundleOf(ARG_ID to feelingId, ARG_PRESENTATION to presentation)
                this.onSuccess = onSuccess
            }
    }

    /**
     * Not stored in the arguments. If the system recreates the fragment, this reverts to the empty
     * default.
     */
    private var onSuccess: (FeelingSuccessPresentation) -> Unit = {}
    private lateinit var binding: FeelingPrayDialogBinding
    private val viewModel: FeelingPrayDialogViewModel by viewModel {
        @Suppress("DEPRECATION")
        parametersOf(requireArguments().getInt(ARG_ID), requireArguments().getParcelable<FeelingTypePresentation>(ARG_PRESENTATION))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeelingPrayDialogBinding.inflate(inflater, container, false)
        // presentation is treated as non-null. The view model must have built its form from the
        // arguments, or this line throws.
        val form = viewModel.presentation!!
        binding.feelingDialogIcon.setImageResource(form.feelingType.image)
        binding.feelingDialogTitle.setText(R.string.feeling_pray_title)
        binding.feelingDialogButton.setOnClickListener {
            // The inputs are copied into the form only when the button is tapped, just before
            // sending, so the send uses what the views hold at that moment.
            form.prayerRequest.value = binding.feelingDialogInput.text.toString()
            form.prayerInResearch.value = binding.feelingDialogResearch.isChecked
            viewModel.sendFeelingWithPrayerRequest()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.result.observe(viewLifecycleOwner) {
            when (it) {
                is KidState.Processed -> {
                    dismiss()
                    onSuccess(FeelingSuccessPresentation.PRAYER_REQUEST)
                }
                is KidState.Error -> showShortToast(requireContext(), it.error)
                else -> Unit
            }
        }
    }
}
