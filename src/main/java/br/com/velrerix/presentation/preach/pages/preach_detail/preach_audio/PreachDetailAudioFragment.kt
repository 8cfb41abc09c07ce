/*
 * Drives a MediaPlayer for the preach's audio from the buttons, through the view model's actions.
 * A button calls the view model, and the action observer runs the action here and then calls
 * onActionDone. The player is made lazily on the first PLAY, prepared asynchronously and started
 * once ready. Every pause, stop, end or teardown while playing passes the position and duration to
 * the view model, and PAUSE_YOUTUBE is forwarded to the activity's view model.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.binding.ticket.PreachDetailAudioFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailAction
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Plays the preach's audio stream; each time playing stops, how far it went is reported. */
class PreachDetailAudioFragment : Fragment() {
    private val viewModel: PreachDetailAudioViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<Preach>(ARG_PREACH))
    }
    /**
     * Shared with PreachDetailActivity, which pauses its video on PAUSE_YOUTUBE.
     */
    private val detailViewModel: PreachDetailViewModel by activityViewModel()
    private var player: MediaPlayer? = null
    /**
     * True only between the prepared callback and an error or teardown; starting, stopping and
     * seeking need it.
     */
    private var prepared = false
    private lateinit var binding: PreachDetailAudioFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PreachDetailAudioFragmentBinding.inflate(inflater, container, false)
        binding.preachAudioPlay.setOnClickListener { viewModel.play() }
        binding.preachAudioPause.setOnClickListener { viewModel.pause() }
        binding.preachAudioStop.setOnClickListener { viewModel.stop() }
        binding.preachAudioForward.setOnClickListener { viewModel.forward() }
        binding.preachAudioRewind.setOnClickListener { viewModel.rewind() }
        viewModel.action.observe(viewLifecycleOwner) { action ->
            if (action != PreachDetailAudioAction.IDLE) {
                run(action)
                viewModel.onActionDone()
            }
        }
        return binding.root
    }

    private fun run(action: PreachDetailAudioAction) {
        // A local copy, so the nullable property can be smart cast.
        val player = player
        when (action) {
            PreachDetailAudioAction.PAUSE_YOUTUBE -> detailViewModel.send(PreachDetailAction.PAUSE_YOUTUBE)
            // A PLAY while the first prepare is still running does nothing, because the prepared
            // listener will start the player.
            PreachDetailAudioAction.PLAY -> if (player == null) prepare() else if (prepared) start(player)
            PreachDetailAudioAction.PAUSE -> if (player?.isPlaying == true) {
                player.pause()
                stopped(player, R.string.preach_audio_paused)
            }
            PreachDetailAudioAction.STOP -> if (player != null && prepared) {
                // Only a stop from playing reports, so a pause followed by a stop counts once. The
                // seek to 0 makes the next PLAY start over.
                val playing = player.isPlaying
                player.pause()
                if (playing) stopped(player, R.string.preach_audio_stopped)
                player.seekTo(0)
            }
            PreachDetailAudioAction.FORWARD, PreachDetailAudioAction.REWIND -> if (player != null && prepared) {
                val step = if (action == PreachDetailAudioAction.FORWARD) SEEK_STEP else -SEEK_STEP
                // Positions are in milliseconds: at 10000 a rewind lands on 0, and 5000 before the
                // end a forward lands on the end.
                player.seekTo((player.currentPosition + step).coerceIn(0, player.duration))
            }
            else -> Unit
        }
    }

    private fun prepare() {
        binding.preachAudioStatus.setText(R.string.preach_audio_loading)
        player = MediaPlayer().apply {
            setDataSource(viewModel.preach.audio)
            setOnPreparedListener {
                prepared = true
                start(it)
            }
            setOnCompletionListener { stopped(it, R.string.preach_audio_ended) }
            // Returning true marks the error handled, so the completion listener is not called.
            // The player is dropped only if it is still the current one, so the next PLAY prepares
            // a new one.
            setOnErrorListener { mp, _, _ ->
                binding.preachAudioStatus.setText(R.string.preach_audio_error)
                mp.release()
                if (player === mp) player = null
                prepared = false
                true
            }
            prepareAsync()
        }
    }

    private fun start(player: MediaPlayer) {
        player.start()
        binding.preachAudioStatus.setText(R.string.preach_audio_playing)
    }

    private fun stopped(player: MediaPlayer, status: Int) {
        binding.preachAudioStatus.setText(status)
        viewModel.onPlayStopped(player.currentPosition, player.duration)
    }

    override fun onDestroyView() {
        // Progress is reported before release, while the position and duration can still be read.
        player?.let { if (it.isPlaying) stopped(it, R.string.preach_audio_stopped) }
        player?.release()
        player = null
        prepared = false
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PREACH = "br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio.preach"
        private const val SEEK_STEP = 15_000

        fun newInstance(preach: Preach) = PreachDetailAudioFragment().apply { arguments = bundleOf(ARG_PREACH to preach) }
    }
}
