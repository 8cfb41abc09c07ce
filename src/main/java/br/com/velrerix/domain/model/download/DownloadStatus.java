/*
 * Three download states in a fixed declaration order; getEntries returns one list built from
 * values() at class load, so every caller gets that same list.
 */
package br.com.velrerix.domain.model.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadStatus {
    AVAILABLE_TO_DOWNLOAD,
    DOWNLOADING,
    ALREADY_DOWNLOADED;

    private static final EnumEntries<DownloadStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DownloadStatus> getEntries() {
        return $ENTRIES;
    }
}
