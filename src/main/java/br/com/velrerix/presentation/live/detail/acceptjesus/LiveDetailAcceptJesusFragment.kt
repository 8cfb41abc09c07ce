/*
 * Lets the member confirm, once, having accepted Jesus during the transmission whose id
 * newInstance stores in the arguments; the view model's state drives the button and the message.
 */
package br.com.velrerix.presentation.live.detail.acceptjesus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ticket.LiveDetailAcceptJesusFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** The member confirms having accepted Jesus during the transmission. */
class LiveDetailAcceptJesusFragment : Fragment() {
    private val viewModel: LiveDetailAcceptJesusViewModel by viewModel()
    private lateinit var binding: LiveDetailAcceptJesusFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveDetailAcceptJesusFragmentBinding.inflate(inflater, container, false)
        // The id is read from the arguments at click time, so it survives the fragment being
        // recreated.
        binding.liveAcceptJesusConfirm.setOnClickListener { viewModel.accept(requireArguments().getLong(LIVE_ID)) }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.liveAcceptJesusConfirm.isEnabled = state is KidState.Idle || state is KidState.Error
            binding.liveAcceptJesusMessage.text = when (state) {
                is KidState.Error -> state.error
                is KidState.Processed -> getString(R.string.live_accept_jesus_sent)
                else -> ""
            }
        }
        return binding.root
    }

    companion object {
        private const val LIVE_ID = "LIVE_ID"

        /**
         * The transmission id travels in the arguments because a fragment's constructor can't take
         * it.
         */
        fun newInstance(liveId: Long) = LiveDetailAcceptJesusFragment().apply { arguments = bundleOf(LIVE_ID to liveId) }
    }
}
