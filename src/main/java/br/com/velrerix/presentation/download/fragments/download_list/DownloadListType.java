/*
 * Six kinds of download list: simple, related, search, preach-related (plain or on a tab) and
 * home-or-folder related; getEntries returns them in declaration order.
 */
package br.com.velrerix.presentation.download.fragments.download_list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadListType {
    SIMPLE_LIST,
    RELATED_LIST,
    SEARCH_LIST,
    PREACH_RELATED_LIST,
    PREACH_RELATED_LIST_ON_TAB,
    HOME_OR_FOLDER_RELATED_LIST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
