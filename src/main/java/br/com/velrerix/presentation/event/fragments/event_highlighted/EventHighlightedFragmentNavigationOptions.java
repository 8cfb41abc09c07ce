/*
 * Defines three fixed navigation options for the highlighted-event fragment: IDLE, EVENT_LIST and
 * EVENT_DETAIL.
 */
package br.com.velrerix.presentation.event.fragments.event_highlighted;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventHighlightedFragmentNavigationOptions {
    IDLE,
    EVENT_LIST,
    EVENT_DETAIL;

    /**
     * Built once at class load from values(), so every getEntries call returns this same read-only
     * list in declaration order.
     */
    private static final EnumEntries<EventHighlightedFragmentNavigationOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventHighlightedFragmentNavigationOptions> getEntries() {
        return $ENTRIES;
    }
}
