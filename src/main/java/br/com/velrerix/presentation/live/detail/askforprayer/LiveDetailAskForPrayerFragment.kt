/*
 * Sends the prayer request the member types through the prayer-request view model and shows
 * whether it was sent; the text field empties after a success.
 */
package br.com.velrerix.presentation.live.detail.askforprayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.ticket.LiveDetailAskForPrayerFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.prayerrequest.HomePrayerRequestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** The member asks the church for prayer while watching a transmission. */
class LiveDetailAskForPrayerFragment : Fragment() {
    private val viewModel: HomePrayerRequestViewModel by viewModel()
    private lateinit var binding: LiveDetailAskForPrayerFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveDetailAskForPrayerFragmentBinding.inflate(inflater, container, false)
        binding.liveAskPrayerSend.setOnClickListener { viewModel.send(binding.liveAskPrayerText.text.toString()) }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.liveAskPrayerSend.isEnabled = state !is KidState.Loading
            binding.liveAskPrayerMessage.text = when (state) {
                is KidState.Error -> state.error.ifEmpty { getString(R.string.prayer_request_error) }
                is KidState.Processed -> getString(R.string.prayer_request_sent)
                else -> ""
            }
            // The text is cleared only on success, so a failed request can be sent again as typed.
            if (state is KidState.Processed) binding.liveAskPrayerText.text.clear()
        }
        return binding.root
    }
}
