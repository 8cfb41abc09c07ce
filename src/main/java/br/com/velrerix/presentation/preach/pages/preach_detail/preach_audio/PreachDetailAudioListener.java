/*
 * Single callback, onAudioCompleted, for the end of preach detail audio playback.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio;

public interface PreachDetailAudioListener {

    void onAudioCompleted();
}
