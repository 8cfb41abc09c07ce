/*
 * Two download kinds, LINK then FILE; getEntries hands back a single entries list created at class
 * load, in declaration order.
 */
package br.com.velrerix.domain.model.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DownloadType {
    LINK,
    FILE;

    private static final EnumEntries<DownloadType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DownloadType> getEntries() {
        return $ENTRIES;
    }
}
