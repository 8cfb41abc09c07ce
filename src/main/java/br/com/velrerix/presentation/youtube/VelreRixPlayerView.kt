/*
 * Wraps a YouTube player view in a FrameLayout that loads one video, optionally jumps to a start
 * percentage, and manages fullscreen. initPlayer attaches the player to a lifecycle, stores the
 * caller's listener, registers a fullscreen listener, initializes the player with a
 * YouTubePlayerCallback and installs a back-press callback. That callback hands the ready player
 * back to this view, then fills totalTime and currentTime, and the first duration report triggers
 * the start seek. isFullscreen is written only by the fullscreen listener and read by the back
 * handler and by orientation changes.
 */
package br.com.velrerix.presentation.youtube

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import br.com.velrerix.R
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import app.binding.ticket.VelrerixPlayerViewBinding as InChurchPlayerViewBinding
import helpers.ContextUtils
import helpers.toInt

@Suppress("unused", "ViewConstructor")
class VelreRixPlayerView : FrameLayout {
    companion object

    /**
     * Set by initPlayer; YouTubePlayerCallback tells it when playback starts.
     */
    internal var playerCallback: PlaybackListener? = null

    /**
     * Stays null until the player's onReady assigns it, so the safe calls on it before then do
     * nothing.
     */
    var youTubePlayer: YouTubePlayer? = null

    // to check if player is fullscreen or not
    private var isFullscreen: Boolean = false

    // total time in seconds
    var totalTime: Float = 0f
        internal set

    /**
     * Updated with each second the player reports.
     */
    var currentTime: Float = 0f
        internal set

    private var autoplayEnabled: Boolean = false

    private var controlsEnabled: Boolean = true

    /**
     * Never changed, so the closed-captions load policy is always on in the options.
     */
    private val ccLoadPolicyEnabled: Boolean = true

    private var backPressedCallback: OnBackPressedCallback? = null

    internal val binding: InChurchPlayerViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout is inflated and attached before the attributes are read, so binding exists before
     * any other member uses it.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding =
            InChurchPlayerViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )
        readAttributes(attrs)
    }

    /**
     * Built anew on each read from the current flags, each converted with toInt; loadVideo reads
     * it when initializing the player.
     */
    private val iFramePlayerOptions: IFramePlayerOptions
        get() {
            return IFramePlayerOptions.Builder()
                .ccLoadPolicy(ccLoadPolicyEnabled.toInt())
                .autoplay(autoplayEnabled.toInt())
                .controls(controlsEnabled.toInt())
                .build()
        }

    /**
     * Creates a fresh listener bound to this view for the given url and start percent.
     */
    val youtubePlayerListener: (url: String, startPercent: Float) -> YouTubePlayerListener = { url, startPercent ->
        YouTubePlayerCallback(this, url, startPercent)
    }

    @Suppress("MagicNumber")
    internal fun handleSeek(duration: Float, startPercent: Float) {
        // only seek once, when the duration is reported for the first time
        if (totalTime == 0.0f && startPercent != 0.0f) {
            seekToPercent(duration, startPercent)
        }
    }

    private fun setupBackHandler() {
        // The activity is resolved from the view's context and cast, since the dispatcher is taken
        // from an AppCompatActivity.
        val activity = ContextUtils.getActivity(context) as AppCompatActivity

        backPressedCallback = activity.onBackPressedDispatcher.addCallback {
            // In fullscreen, back leaves fullscreen instead of leaving the screen.
            if (isFullscreen) {
                youTubePlayer?.toggleFullscreen()
            } else {
                // Disabling this callback first lets the re-dispatched back press reach the next
                // handler instead of returning here.
                isEnabled = false
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.VelreRixPlayerView,
            )

        // Only the controls flag comes from XML; it is true when the attribute is absent.
        controlsEnabled = typedArray.getBoolean(R.styleable.VelreRixPlayerView_velreRix_controlsEnabled, true)

        typedArray.recycle()
    }

    // load a given video
    private fun loadVideo(
        url: String,
        startPercent: Float,
    ) {
        binding.youTubePlayerView.run {
            // add full screen listener
            this@VelreRixPlayerView.addFullscreenListener()

            // load the video
            initialize(youtubePlayerListener(url, startPercent), iFramePlayerOptions)
        }
    }

    fun initPlayer(
        url: String,
        startPercent: Float,
        lifecycle: Lifecycle,
        callback: PlaybackListener? = null,
    ) {
        val view = binding.youTubePlayerView

        lifecycle.addObserver(view)

        // save callbacks
        playerCallback = callback

        loadVideo(url, startPercent)
        // Called on every initPlayer, so each call adds one more back callback to the activity,
        // removed when the given lifecycle is destroyed.
        setupBackHandler()
        // Captures the callback made by this call, so the destroy observer removes this one even
        // if a later initPlayer replaces backPressedCallback.
        val backCallback = backPressedCallback
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) backCallback?.remove()
            },
        )
    }

    // seeks to the given percentage of the video, unless it is close to the end
    @Suppress("MagicNumber")
    internal fun seekToPercent(
        duration: Float,
        percent: Float,
    ) {
        // At 95 or above no seek happens so the video does not jump to its last seconds. Example:
        // duration 200 and 50 gives a seek to 100 seconds.
        if (percent < 95.0f) {
            val seconds = duration * percent / 100
            // A zero result, from percent 0 or duration 0, is skipped because seeking to the start
            // is not needed.
            if (seconds != 0.0f) {
                youTubePlayer?.seekTo(seconds)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when (newConfig.orientation) {
            // Rotating to landscape enters fullscreen and rotating to portrait leaves it; the
            // checks avoid toggling when the state already matches.
            Configuration.ORIENTATION_LANDSCAPE -> if (!isFullscreen) youTubePlayer?.toggleFullscreen()
            Configuration.ORIENTATION_PORTRAIT -> if (isFullscreen) youTubePlayer?.toggleFullscreen()
        }
    }

    internal fun addFullscreenListener() {
        binding.youTubePlayerView.addFullscreenListener(
            object : FullscreenListener {
                override fun onExitFullscreen() {
                    isFullscreen = false
                    binding.fullScreenViewContainer.hide()
                    binding.fullScreenViewContainer.removeAllViews()

                    // Requesting portrait first turns the screen back, then SENSOR returns
                    // orientation to the device sensor so it can rotate freely again.
                    setOrientationFor(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                    setOrientationFor(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
                }

                @Suppress("MagicNumber")
                override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                    isFullscreen = true

                    binding.fullScreenViewContainer.show()
                    // The library's fullscreen view goes into the overlay container;
                    // onExitFullscreen removes it again.
                    binding.fullScreenViewContainer.addView(fullscreenView)

                    // Locks to either landscape direction; the resulting landscape change reaches
                    // onConfigurationChanged with isFullscreen already true, so it does not toggle
                    // again.
                    setOrientationFor(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                }
            },
        )
    }

    /**
     * This function will set the screen orientation, if the current orientation does not match the requested orientation
     * @param orientation one of the [ActivityInfo] screen orientation constants
     */
    private fun setOrientationFor(orientation: Int): Unit =
        ContextUtils.getActivity(context).let {
            // Assigning only on a change avoids requesting the same orientation again.
            if (it.requestedOrientation != orientation) {
                it.requestedOrientation = orientation
            }
        }
}
