/*
 * Binds the prayer form to the view model's KidState. The send button passes the text in, and each
 * state sets the spinner, the button and the message; on success it also clears the text.
 */
package br.com.velrerix.presentation.prayerrequest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.ticket.FragmentHomePrayerRequestBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** The member writes a prayer request and sends it to the church. */
class HomePrayerRequestFragment : Fragment() {
    private val viewModel: HomePrayerRequestViewModel by viewModel()
    private lateinit var binding: FragmentHomePrayerRequestBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomePrayerRequestBinding.inflate(inflater, container, false)
        binding.prayerRequestToolbar.title = getString(R.string.prayer_request_title)
        binding.prayerRequestToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        // Back closes the host activity rather than popping a fragment.
        binding.prayerRequestToolbar.setNavigationOnClickListener { requireActivity().finish() }
        binding.prayerRequestSend.setOnClickListener { viewModel.send(binding.prayerRequestText.text.toString()) }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.prayerRequestLoading.isVisible = state is KidState.Loading
            // Sending is disabled while a request runs, so only one is sent at a time.
            binding.prayerRequestSend.isEnabled = state !is KidState.Loading
            binding.prayerRequestMessage.text = when (state) {
                is KidState.Error -> state.error.ifEmpty { getString(R.string.prayer_request_error) }
                is KidState.Processed -> getString(R.string.prayer_request_sent)
                else -> ""
            }
            // Only a sent request clears what was written; after an error the text stays, ready to
            // be sent again.
            if (state is KidState.Processed) binding.prayerRequestText.text.clear()
        }
    }
}
