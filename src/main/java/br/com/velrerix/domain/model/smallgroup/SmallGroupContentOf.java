/*
 * Holds a single constant whose title is a fixed lowercase string with no separators, read through
 * getTitle. getEntries returns the list of constants, which is built once from values() when the
 * enum loads.
 */
package br.com.velrerix.domain.model.smallgroup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SmallGroupContentOf {
    VELRERIX_PREACH_SERIES("inchurchpreachseries");

    private static final EnumEntries<SmallGroupContentOf> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String title;

    SmallGroupContentOf(@NotNull String title) {
        this.title = title;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @NotNull
    public static EnumEntries<SmallGroupContentOf> getEntries() {
        return $ENTRIES;
    }
}
