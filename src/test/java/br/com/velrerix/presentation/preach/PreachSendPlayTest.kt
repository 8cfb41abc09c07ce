/*
 * Checks that playback reports reach the backend: when the audio pauses, after an audio error,
 * from the embedded video, and under the worker's retry limit. Each test installs a WorkManager
 * whose executors run tasks on the calling thread, so queued PreachSendPlayWorker jobs finish
 * inline, and clears the recorded plays. Audio is faked by registering a duration for the exact
 * address the audio tab plays. The video is driven by calling the player page's JavaScript bridge
 * directly. Preach 1 has audio only, and preach 2 has both audio and video.
 */
package br.com.velrerix.presentation.preach

import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachSendPlayWorker
import br.com.velrerix.presentation.youtube.VelreRixPlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class PreachSendPlayTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var ana: AccountRoutes.Account

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            val prayer = backend.preaches.series("Oração")
            backend.preaches.preach(prayer, "Pai nosso", audio = "https://api.soundcloud.com/tracks/3/stream")
            backend.preaches.preach(prayer, "Vigiai e orai", audio = "https://api.soundcloud.com/tracks/4/stream", video = "https://youtu.be/orai2")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    /**
     * Runs each task immediately on the thread that submits it.
     */
    private val direct = Executor { it.run() }

    @Before
    fun setUp() {
        // Replaces the process-wide WorkManager so enqueued work uses the inline executor; it is
        // reset to null after each test.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(RuntimeEnvironment.getApplication(), Configuration.Builder().setExecutor(direct).build(), WorkManagerTaskExecutor(direct), true)
        )
        backend.preaches.plays.clear()
    }

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        stopKoin()
    }

    @Test
    fun reportsHowFarTheMemberListenedWhenTheAudioPauses() {
        signIn(backend, ana)
        val detail = preachDetail(1)
        // Registers a 600,000 ms duration with no preparation delay for the audio address; the
        // address must match exactly for the fake player to find it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail.audioAddress()), ShadowMediaPlayer.MediaInfo(600_000, 0))

        detail.requireViewById<View>(R.id.preach_audio_play).performClick()
        val status = detail.requireViewById<android.widget.TextView>(R.id.preach_audio_status)
        waitUntil { status.text == detail.getString(R.string.preach_audio_playing) }
        // Advances the main looper's clock by 90 seconds, which puts playback at 90 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90))
        detail.requireViewById<View>(R.id.preach_audio_pause).performClick()

        waitUntil { backend.preaches.plays.isNotEmpty() }
        val play = backend.preaches.plays.single()
        // The times are reported in seconds: 600,000 ms becomes 600, and 90 s of play becomes 90.
        assertEquals(listOf(ana.id, 1, 600, 90), listOf(play.accountId, play.preachId, play.totalTime, play.currentTime))
        assertEquals("audio", play.media)
    }

    @Test
    fun playStartsANewPlayerAfterTheStreamFailed() {
        signIn(backend, ana)
        val detail = preachDetail(1)
        val players = mutableListOf<ShadowMediaPlayer>()
        // Records each player as it is created, so the test can count them.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // A 60-second preparation delay keeps the first player loading, so the error arrives
        // before it plays.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail.audioAddress()), ShadowMediaPlayer.MediaInfo(600_000, 60_000))
        val play = detail.requireViewById<View>(R.id.preach_audio_play)
        val status = detail.requireViewById<android.widget.TextView>(R.id.preach_audio_status)

        play.performClick()
        players.single().invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        assertEquals(detail.getString(R.string.preach_audio_error), status.text)

        play.performClick()
        // A second player exists, which shows that the failed one was not reused.
        assertEquals(2, players.size)
        assertEquals(detail.getString(R.string.preach_audio_loading), status.text)
    }

    /**
     * Searches depth-first for the first WebView inside the given view.
     */
    private fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::webView)

    @Test
    fun showsTheVideoReportsItsPlayAndPausesItWhenTheAudioPlays() {
        signIn(backend, ana)
        val detail = preachDetail(2)
        val player = detail.requireViewById<VelreRixPlayerView>(R.id.preach_detail_player)
        assertEquals(View.VISIBLE, player.visibility)
        val network = detail.getSystemService(ConnectivityManager::class.java)!!
        // Reports the network as available so the player loads its page.
        shadowOf(network).networkCallbacks.forEach { it.onAvailable(network.activeNetwork!!) }
        shadowOf(Looper.getMainLooper()).idle()
        val web = webView(player)!!
        (shadowOf(web).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).run {
            sendYouTubeIFrameAPIReady()
            sendReady()
            sendVideoDuration("600")
            sendVideoCurrentTime("30")
            sendStateChange("PLAYING")
        }

        waitUntil { backend.preaches.plays.isNotEmpty() }
        val play = backend.preaches.plays.single()
        assertEquals(listOf(ana.id, 2, "video", 600, 30), listOf(play.accountId, play.preachId, play.media, play.totalTime, play.currentTime))

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail.audioAddress()), ShadowMediaPlayer.MediaInfo(600_000, 0))
        detail.requireViewById<View>(R.id.preach_audio_play).performClick()
        // Starting the audio makes the video player run a pause call in its page, which is seen in
        // the last URL the web view loaded.
        waitUntil { shadowOf(web).lastLoadedUrl.orEmpty().contains("pauseVideo") }
    }

    @Test
    fun retriesAReportTheBackendRefusesThreeTimesThenGivesUp() {
        // Runs attempts 0 to 3 directly with no one signed in, so every send fails.
        val results = (0..3).map { attempt ->
            val params = WorkerParameters(
                UUID.randomUUID(), PreachSendPlayWorker.buildInputData(1, 600, 30, "AUDIO"), emptyList(),
                WorkerParameters.RuntimeExtras(), attempt, 0, direct, WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(),
                { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
            )
            // doWork is a suspend function, so runBlocking runs it to completion on this thread.
            runBlocking { PreachSendPlayWorker(RuntimeEnvironment.getApplication(), params).doWork() }
        }

        // Attempts 0 to 2 ask for a retry, and attempt 3 gives up with failure.
        assertEquals(List(3) { ListenableWorker.Result.retry() } + ListenableWorker.Result.failure(), results)
    }
}
