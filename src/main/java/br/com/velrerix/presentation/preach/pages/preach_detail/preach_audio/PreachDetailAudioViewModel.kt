/*
 * Turns the audio tab's buttons into commands that the player observes on one LiveData. It also
 * reports each listening session when playing stops. A command stays the current value until the
 * player calls onActionDone, which puts IDLE back, so a new observer that is handed the last value
 * doesn't run the command twice.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.domain.model.preach.PreachPlayMedia
import preach.PreachAudioRepository

/** The audio tab: the player's commands, and the report of how far the member listened when playing stops. */
class PreachDetailAudioViewModel(
    val preach: Preach,
    private val repository: PreachAudioRepository
) : ViewModel() {
    private val mutableAction = MutableLiveData(PreachDetailAudioAction.IDLE)
    val action: LiveData<PreachDetailAudioAction> = mutableAction

    /** The video, if playing, pauses first. */
    fun play() {
        // Both values go out in turn through setValue: an active observer sees PAUSE_YOUTUBE
        // before PLAY, while an inactive one later gets only PLAY.
        send(PreachDetailAudioAction.PAUSE_YOUTUBE)
        send(PreachDetailAudioAction.PLAY)
    }

    fun pause() = send(PreachDetailAudioAction.PAUSE)

    fun stop() = send(PreachDetailAudioAction.STOP)

    fun forward() = send(PreachDetailAudioAction.FORWARD)

    fun rewind() = send(PreachDetailAudioAction.REWIND)

    /** The player has run the command. */
    fun onActionDone() = send(PreachDetailAudioAction.IDLE)

    /** Playing stopped (paused, stopped or ended) at this point, in milliseconds. */
    fun onPlayStopped(currentPosition: Int, duration: Int) {
        // Integer division turns milliseconds into whole seconds, so 90500 ms is sent as 90.
        repository.sendPlay(preach.id, duration / 1000, currentPosition / 1000, PreachPlayMedia.AUDIO)
    }

    private fun send(action: PreachDetailAudioAction) {
        mutableAction.value = action
    }
}
