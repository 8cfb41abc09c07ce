/*
 * Playback commands for the preach detail audio view: IDLE, pausing YouTube, and play, pause,
 * stop, forward and rewind.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreachDetailAudioAction {

    IDLE,
    PAUSE_YOUTUBE,
    PLAY,
    PAUSE,
    STOP,
    FORWARD,
    REWIND;

    @NotNull
    public static EnumEntries<PreachDetailAudioAction> getEntries() {
        return entries;
    }

    /**
     * Read-only list of the seven actions in declaration order.
     */
    private static final EnumEntries<PreachDetailAudioAction> entries = EnumEntriesKt.enumEntries(values());
}
