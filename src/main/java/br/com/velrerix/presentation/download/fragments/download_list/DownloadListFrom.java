/*
 * Two download-list constants, RECEIVE and GET; getEntries returns them in that order as a
 * read-only list built once.
 */
package br.com.velrerix.presentation.download.fragments.download_list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadListFrom {
    RECEIVE,
    GET;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
