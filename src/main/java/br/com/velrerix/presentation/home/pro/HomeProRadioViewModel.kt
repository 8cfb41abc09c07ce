/*
 * Owns at most one MediaPlayer and reports its progress through state. A new player is made only
 * when none exists, and preparation is asynchronous, with its listeners moving the state on. Any
 * failure releases the player, so the next play starts from scratch.
 */
package br.com.velrerix.presentation.home.pro

import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Plays a radio's stream: Loading until it plays, Playing or Paused, Error when the stream can't be played. */
class HomeProRadioViewModel : ViewModel() {
    enum class State { IDLE, LOADING, PLAYING, PAUSED, ERROR }

    private val stateData = MutableLiveData(State.IDLE)
    val state: LiveData<State> = stateData

    private var player: MediaPlayer? = null

    /** Starts the stream, or goes on with it after a pause. */
    fun play(stream: String) {
        // With a player present, the stream argument is ignored: playback resumes only from
        // PAUSED, and while loading or playing nothing happens.
        player?.let {
            if (stateData.value == State.PAUSED) start(it)
            return
        }
        stateData.value = State.LOADING
        val player = MediaPlayer().also { player = it }
        player.setOnPreparedListener { start(it) }
        // Returning true marks the error as handled.
        player.setOnErrorListener { _, _, _ -> fail(); true }
        try {
            player.setDataSource(stream)
            player.prepareAsync()
        } catch (e: Exception) {
            fail()
        }
    }

    fun pause() {
        player?.takeIf { it.isPlaying }?.let {
            it.pause()
            stateData.value = State.PAUSED
        }
    }

    private fun start(player: MediaPlayer) {
        player.start()
        stateData.value = State.PLAYING
    }

    private fun fail() {
        player?.release()
        player = null
        stateData.value = State.ERROR
    }

    override fun onCleared() {
        player?.release()
        player = null
    }
}
