/*
 * Two search scopes, PREACHES and DOWNLOADS, carrying no data; getEntries returns a single list
 * built from values() when the class loads.
 */
package br.com.velrerix.domain.model.search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SearchType {
    PREACHES,
    DOWNLOADS;

    private static final EnumEntries<SearchType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SearchType> getEntries() {
        return $ENTRIES;
    }
}
