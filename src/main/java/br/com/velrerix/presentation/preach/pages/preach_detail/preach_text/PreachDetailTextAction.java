/*
 * Actions for the preach detail text view: IDLE, plus copying the text, saving it as a note and
 * sharing.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail.preach_text;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreachDetailTextAction {

    IDLE,
    COPY_TEXT,
    SAVE_AS_NOTE,
    SHARE;

    @NotNull
    public static EnumEntries<PreachDetailTextAction> getEntries() {
        return entries;
    }

    /**
     * Read-only list of the four actions, IDLE first.
     */
    private static final EnumEntries<PreachDetailTextAction> entries = EnumEntriesKt.enumEntries(values());
}
