/*
 * Lists the donation types from its view model, each with its least amount. A tapped type opens
 * its payment screen over the whole activity. The types load once, while the state is still Idle;
 * a recreated view reuses what the view model kept.
 */
package br.com.velrerix.presentation.live.detail.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ticket.LiveDetailDonationFragmentBinding
import app.binding.ticket.LiveDetailDonationTypeItemBinding
import br.com.velrerix.presentation.live.LiveAdapter
import br.com.velrerix.presentation.paymentnew.fragments.PaymentFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** The member donates while watching a transmission: choosing a type opens its payment. */
class LiveDetailDonationFragment : Fragment() {
    private val viewModel: LiveDetailDonationViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LiveDetailDonationFragmentBinding.inflate(inflater, container, false)
        // Each row shows the type's name and its least amount, already written as text by the view
        // model.
        val types = LiveAdapter({ inflater, parent -> LiveDetailDonationTypeItemBinding.inflate(inflater, parent, false) }) { item, type: LiveDetailDonationViewModel.TypeUI ->
            item.liveDonationTypeName.text = type.type.name
            item.liveDonationTypeMinimum.text = type.minimum
            item.root.setOnClickListener {
                // Added over the activity's content view with a back-stack entry, so Back removes
                // the payment screen and returns to the transmission.
                requireActivity().supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, PaymentFragment.newInstance(type.type)).addToBackStack(null).commit()
            }
        }
        binding.liveDonationTypes.layoutManager = LinearLayoutManager(requireContext())
        binding.liveDonationTypes.adapter = types
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.liveDonationLoading.isVisible = state is KidState.Loading
            // The message view is used only for errors; Processed fills the list instead.
            binding.liveDonationMessage.isVisible = state is KidState.Error
            when (state) {
                is KidState.Error -> binding.liveDonationMessage.text = state.error
                is KidState.Processed -> types.items = state.result
                else -> Unit
            }
        }
        // Loads only from Idle, so recreating the view doesn't fetch the types again.
        if (viewModel.state.value is KidState.Idle) viewModel.loadTypes()
        return binding.root
    }
}
