/*
 * Shows the live home as two lists from one view model state: channels, which open their current
 * transmission, and past transmissions, which play full screen. Reaching the bottom of the
 * transmissions asks the view model for the next page, and it appends that page to the same state.
 * The host page's refresh and the retry button both reload everything, and the first load runs
 * only while the state is Idle.
 */
package br.com.velrerix.presentation.live.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ticket.LiveHomeChannelItemBinding
import app.binding.ticket.LiveHomeFragmentBinding
import app.binding.ticket.LiveHomeTransmissionItemBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.home.pro.HomeProActivity
import br.com.velrerix.presentation.live.LiveAdapter
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.LiveDetailActivity
import br.com.velrerix.presentation.youtube.YouTubeActivity
import live.Live
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.KidState

/** The live home: a channel opens its transmission on now, a past transmission plays in full screen. */
class LiveHomeFragment : Fragment(), HomeProActivity.Page {
    private val viewModel: LiveHomeViewModel by viewModel()
    private lateinit var binding: LiveHomeFragmentBinding

    /**
     * The host's refresh reloads channels and the first transmissions page, which restarts paging.
     */
    override fun onRefresh() = viewModel.loadLives()

    override fun getTitle(): String = getString(R.string.live_title)

    override fun getToolbar(): Toolbar = binding.liveHomeToolbar

    /**
     * The live home hides the host's bottom navigation.
     */
    override fun showsBottomNavigation() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LiveHomeFragmentBinding.inflate(inflater, container, false)
        // Titles come in the order the view model lists them: channels first, transmissions
        // second.
        binding.liveHomeChannelsTitle.text = viewModel.sectionTitles[0]
        binding.liveHomeTransmissionsTitle.text = viewModel.sectionTitles[1]
        binding.liveHomeRetry.setOnClickListener { viewModel.loadLives() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channels = LiveAdapter({ inflater, parent -> LiveHomeChannelItemBinding.inflate(inflater, parent, false) }) { item, channel: LiveChannelUI ->
            item.liveHomeChannelName.text = channel.name
            item.liveHomeChannelStatus.text = channel.status
            // The channel is passed whole; the detail screen reads its current transmission id
            // from it.
            item.root.setOnClickListener { LiveDetailActivity.start(requireContext(), channel) }
        }
        val transmissions = LiveAdapter({ inflater, parent -> LiveHomeTransmissionItemBinding.inflate(inflater, parent, false) }) { item, live: Live ->
            item.liveHomeTransmissionTitle.text = live.title
            // A transmission with no start date shows an empty date.
            item.liveHomeTransmissionDate.text = live.startDate.orEmpty()
            item.root.setOnClickListener { YouTubeActivity.start(requireContext(), live.url) }
        }
        binding.liveHomeChannels.layoutManager = LinearLayoutManager(requireContext())
        binding.liveHomeChannels.adapter = channels
        binding.liveHomeTransmissions.layoutManager = LinearLayoutManager(requireContext())
        binding.liveHomeTransmissions.adapter = transmissions
        binding.liveHomeTransmissions.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll that reaches the bottom; the view model ignores calls
                // while a page is loading or when no pages remain.
                if (!recyclerView.canScrollVertically(1)) viewModel.loadMore()
            }
        })
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val content = (state as? KidState.Processed)?.result
            binding.liveHomeLoading.isVisible = state is KidState.Loading
            binding.liveHomeRetry.isVisible = state is KidState.Error
            // && binds tighter than ||, so the message shows on error, or when the content has
            // neither channels nor transmissions.
            binding.liveHomeMessage.isVisible = state is KidState.Error || content?.channels?.isEmpty() == true && content.transmissions.isEmpty()
            when {
                state is KidState.Error -> binding.liveHomeMessage.text = state.error
                content != null -> {
                    // The empty text is set on every content state; the visibility above decides
                    // whether it is seen.
                    binding.liveHomeMessage.text = getString(R.string.live_empty)
                    channels.items = content.channels
                    transmissions.items = content.transmissions
                }
            }
        }
        // Loads only from Idle, so a recreated view reuses the view model's state.
        if (viewModel.state.value is KidState.Idle) viewModel.loadLives()
    }
}
