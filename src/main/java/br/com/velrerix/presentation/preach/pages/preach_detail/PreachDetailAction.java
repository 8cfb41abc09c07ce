/*
 * Actions for the preach detail page: IDLE, plus share, add to my list and pause YouTube.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreachDetailAction {

    IDLE,
    SHARE,
    ADD_TO_MY_LIST,
    PAUSE_YOUTUBE;

    @NotNull
    public static EnumEntries<PreachDetailAction> getEntries() {
        return entries;
    }

    /**
     * Read-only list of the four actions, IDLE first.
     */
    private static final EnumEntries<PreachDetailAction> entries = EnumEntriesKt.enumEntries(values());
}
