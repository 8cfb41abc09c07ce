/*
 * Plays one radio inside the home tab. The title, image and stream come from the arguments that
 * newInstance writes. The buttons call the view model, whose state is shown as a localized status
 * line. Playing can start on its own when the fragment is first created with the play flag.
 */
package br.com.velrerix.presentation.home.pro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.ticket.HomeProRadioFragmentBinding
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.models.player.Radio
import br.com.velrerix.presentation.base.extensions.loadImage
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A radio of the church: its title and image, and its stream, played and paused. */
class HomeProRadioFragment : Fragment() {
    private val viewModel: HomeProRadioViewModel by viewModel()
    private lateinit var binding: HomeProRadioFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing stream is passed on as an empty string.
        val stream = args.getString(ARG_STREAM).orEmpty()
        binding = HomeProRadioFragmentBinding.inflate(inflater, container, false)
        binding.homeProRadioTitle.text = args.getString(ARG_TITLE)
        // No image, or a blank one, hides the image view.
        binding.homeProRadioImage.isVisible = !args.getString(ARG_IMAGE).isNullOrBlank()
        binding.homeProRadioImage.loadImage(args.getString(ARG_IMAGE))
        binding.homeProRadioPlay.setOnClickListener { viewModel.play(stream) }
        binding.homeProRadioPause.setOnClickListener { viewModel.pause() }
        // Observed with the view's lifecycle, so updates stop when the view goes.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.homeProRadioStatus.text = when (state) {
                HomeProRadioViewModel.State.LOADING -> getString(R.string.preach_audio_loading)
                HomeProRadioViewModel.State.PLAYING -> getString(R.string.preach_audio_playing)
                HomeProRadioViewModel.State.PAUSED -> getString(R.string.preach_audio_paused)
                HomeProRadioViewModel.State.ERROR -> getString(R.string.preach_audio_error)
                else -> ""
            }
        }
        // Skipped on recreation, since the view model survives: a paused stream stays paused, and
        // a stream that failed is not retried by itself.
        if (savedInstanceState == null && args.getBoolean(ARG_PLAY)) viewModel.play(stream)
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "br.com.velrerix.presentation.home.pro.radio_title"
        private const val ARG_IMAGE = "br.com.velrerix.presentation.home.pro.radio_image"
        private const val ARG_STREAM = "br.com.velrerix.presentation.home.pro.radio_stream"
        private const val ARG_PLAY = "br.com.velrerix.presentation.home.pro.radio_play"

        /** The radio's player; [play] starts its stream at once. */
        fun newInstance(radio: Radio, play: Boolean) = HomeProRadioFragment().apply {
            // Title, image and stream are copied out of the radio, so the fragment can be
            // recreated from its arguments alone.
            arguments = bundleOf(ARG_TITLE to radio.getTitle(), ARG_IMAGE to radio.getImage(),
                ARG_STREAM to radio.getResource(), ARG_PLAY to play)
        }
    }
}
