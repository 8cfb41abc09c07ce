/*
 * Receives the player's events for one VelreRixPlayerView and writes them back into it. On ready
 * it gives the view its player and cues the video by the id taken from the url; cueing loads
 * without playing, and the VIDEO_CUED state then hides the loader. Duration and second reports
 * fill the view's timing fields, and PLAYING is passed to the view's listener.
 */
package br.com.velrerix.presentation.youtube

import br.com.velrerix.presentation.base.extensions.hide
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import utils.YouTubeUtils

internal class YouTubePlayerCallback(
    private val view: VelreRixPlayerView,
    private val url: String,
    private val startPercent: Float,
) : AbstractYouTubePlayerListener() {
    override fun onReady(youTubePlayer: YouTubePlayer) {
        super.onReady(youTubePlayer)

        // init view
        view.youTubePlayer = youTubePlayer

        // cue the video in the player
        youTubePlayer.cueVideo(YouTubeUtils.getYoutubeId(url), 0.0f)
    }

    override fun onCurrentSecond(
        youTubePlayer: YouTubePlayer,
        second: Float,
    ) {
        view.currentTime = second
    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerConstants.PlayerState,
    ) {
        when (state) {
            PlayerConstants.PlayerState.VIDEO_CUED -> {
                // remove loader
                view.binding.loadingView.hide()
            }
            PlayerConstants.PlayerState.PLAYING -> {
                view.playerCallback?.onPlaying()
            }
            else -> {}
        }
    }

    override fun onVideoDuration(
        youTubePlayer: YouTubePlayer,
        duration: Float,
    ) {
        // Must come before the totalTime assignment: handleSeek treats totalTime 0 as the first
        // report, so swapping the two lines would stop the start seek.
        view.handleSeek(duration, startPercent)

        view.totalTime = duration
    }
}
