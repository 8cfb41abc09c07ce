/*
 * Enumerates ten sections, each carrying a fixed lowercase string that getValue returns, plural
 * for most and hyphenated for the two-word names. getEntries exposes a list of all constants that
 * is built once, when the enum class loads.
 */
package br.com.velrerix.domain.model.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ShareSection {
    APP("app"),
    EVENT("events"),
    DONATION("donations"),
    DOWNLOAD("downloads"),
    LIVE("live"),
    NEWS("news"),
    PREACH("preaches"),
    PREACH_SERIES("preach-series"),
    READING("reading"),
    READING_PLAN("reading-plans");
    
    private static final EnumEntries<ShareSection> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String value;
    
    ShareSection(String value) {
        this.value = value;
    }
    
    @NotNull
    public final String getValue() {
        return value;
    }

    @NotNull
    public static EnumEntries<ShareSection> getEntries() {
        return $ENTRIES;
    }
}
