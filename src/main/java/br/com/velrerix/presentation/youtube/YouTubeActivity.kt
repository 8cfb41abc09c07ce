/*
 * Shows one YouTube video, whose URL comes in the launching intent, with a close button. start
 * puts the URL extra and launches the activity; onCreate hands that URL to the player view with
 * start percent 0 and this activity's lifecycle, wires the close button to finish, and sizes the
 * player for the current orientation. Opening and finishing both use the fade animations.
 */
package br.com.velrerix.presentation.youtube

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import app.binding.ticket.ActivityYoutubeBinding
import delegates.BindingDelegates.dataBinding
import utils.ScreenUtils

class YouTubeActivity : AppCompatActivity() {
    companion object {
        private const val VIDEO_URL = "br.com.velrerix.presentation.youtube.video_url"

        fun start(
            context: Context,
            videoUrl: String?,
        ) {
            val intent = Intent(context, YouTubeActivity::class.java)

            // A null URL is stored as is; loadVideoFromIntent then finds no string and skips
            // loading, leaving the player uninitialized.
            intent.apply { putExtra(VIDEO_URL, videoUrl) }

            return context.startActivity(intent)
        }
    }

    private val binding: ActivityYoutubeBinding by dataBinding(R.layout.activity_youtube)

    override fun finish() {
        super.finish()
        // Called after super.finish so the fade replaces the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)

        // Lets the data-bound layout follow this activity's lifecycle.
        binding.lifecycleOwner = this

        loadVideoFromIntent()
        setupClickListeners()
        updateLayoutParams()
    }

    private fun loadVideoFromIntent() {
        intent.getStringExtra(VIDEO_URL)?.let { intentVideoUrl ->
            binding.velreRixPlayerView.initPlayer(
                intentVideoUrl,
                0.0f,
                lifecycle,
            )
        }
    }

    private fun setupClickListeners() {
        binding.closeButton.setOnClickListener(::closeOnClick)
    }

    private fun closeOnClick(view: View) {
        finish()
    }

    private fun updateLayoutParams() {
        val layoutParams =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )

        // Landscape uses the full width with no margins; every other orientation keeps a 16dp
        // margin on each side.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                layoutParams.apply {
                    rightMargin = 0
                    leftMargin = 0
                }
            }
            else -> {
                layoutParams.apply {
                    leftMargin = ScreenUtils.dpToPx(this@YouTubeActivity, 16)
                    rightMargin = ScreenUtils.dpToPx(this@YouTubeActivity, 16)
                }
            }
        }
        // Centers the player both ways within the parent RelativeLayout.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.velreRixPlayerView.layoutParams = layoutParams
    }
}
