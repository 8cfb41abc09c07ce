/*
 * Shows one channel's current transmission, taking the channel from the intent that start builds
 * and passing it to the view model as a parameter. The view model's single state drives the
 * loading indicator, error text, title, reaction list and player. A reaction tap goes back to the
 * view model, and the server's reply replaces that state. The three buttons below swap a fragment
 * into one container, so only one of accepting Jesus, asking for prayer or donating shows at a
 * time.
 */
package br.com.velrerix.presentation.live.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ticket.LiveDetailActivityBinding
import app.binding.ticket.LiveDetailReactionItemBinding
import app.live.usecase.CountItemUI
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.live.LiveAdapter
import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusFragment
import br.com.velrerix.presentation.live.detail.askforprayer.LiveDetailAskForPrayerFragment
import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import state.KidState

/**
 * A channel's transmission on now: the player, the reactions the member gives, counted, and below them the member
 * tells having accepted Jesus, asks for prayer or donates.
 */
class LiveDetailActivity : AppCompatActivity() {
    /**
     * The channel reaches the view model through this parameter, read from the extra that start
     * puts in the intent.
     */
    private val viewModel: LiveDetailViewModel by viewModel(parameters = { parametersOf(intent.getParcelableExtra<LiveChannelUI>(EXTRA_CHANNEL)) })
    private lateinit var binding: LiveDetailActivityBinding
    /**
     * Records that the player was started, so later Processed states, such as the one after each
     * reaction, don't start it again.
     */
    private var playing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.live_detail_activity)
        binding.liveDetailToolbar.title = viewModel.channel.name
        binding.liveDetailToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        binding.liveDetailToolbar.setNavigationOnClickListener { finish() }
        val reactions = LiveAdapter({ inflater, parent -> LiveDetailReactionItemBinding.inflate(inflater, parent, false) }) { item, reaction: CountItemUI ->
            item.liveDetailReactionName.text = reaction.name
            item.liveDetailReactionCount.text = reaction.count.toString()
            item.root.setOnClickListener { viewModel.react(reaction) }
        }
        binding.liveDetailReactions.layoutManager = LinearLayoutManager(this)
        binding.liveDetailReactions.adapter = reactions
        val liveId = viewModel.channel.liveId
        // Disabled when the channel has nothing on, so the click below, with its non-null
        // assertion, is never reached with a null id.
        binding.liveDetailAcceptJesus.isEnabled = liveId != null
        binding.liveDetailAcceptJesus.setOnClickListener { show(LiveDetailAcceptJesusFragment.newInstance(liveId!!)) }
        binding.liveDetailAskPrayer.setOnClickListener { show(LiveDetailAskForPrayerFragment()) }
        binding.liveDetailDonate.setOnClickListener { show(LiveDetailDonationFragment()) }
        viewModel.state.observe(this) { state ->
            binding.liveDetailLoading.isVisible = state is KidState.Loading
            binding.liveDetailMessage.isVisible = state is KidState.Error
            when (state) {
                is KidState.Error -> binding.liveDetailMessage.text = state.error
                is KidState.Processed -> {
                    binding.liveDetailTitle.text = state.result.live?.title
                    reactions.items = state.result.reactions
                    // The player starts for the first Processed state that has a URL; later states
                    // carrying the same transmission are skipped.
                    state.result.live?.url?.takeIf { !playing }?.let {
                        playing = true
                        binding.liveDetailPlayer.initPlayer(it, 0f, lifecycle)
                    }
                }
                else -> Unit
            }
        }
        // Null means no failure for the current reaction attempt, so nothing is shown.
        viewModel.reactionError.observe(this) { it?.let { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() } }
        // Loads only from Idle, so a recreated activity reuses the state the view model kept
        // instead of fetching again.
        if (viewModel.state.value is KidState.Idle) viewModel.loadLive()
    }

    /**
     * Replace without a back stack, so picking another action swaps the fragment and Back leaves
     * the activity.
     */
    private fun show(fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(R.id.live_detail_container, fragment).commit()

    companion object {
        private const val EXTRA_CHANNEL = "EXTRA_CHANNEL"

        fun start(context: Context, channel: LiveChannelUI) =
            context.startActivity(Intent(context, LiveDetailActivity::class.java).putExtra(EXTRA_CHANNEL, channel))
    }
}
