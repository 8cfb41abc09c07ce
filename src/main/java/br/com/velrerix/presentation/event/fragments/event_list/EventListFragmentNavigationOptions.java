/*
 * Defines three fixed navigation options for the event-list fragment: IDLE, EVENT_DETAIL and
 * EVENT_FILTER.
 */
package br.com.velrerix.presentation.event.fragments.event_list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventListFragmentNavigationOptions {
    IDLE,
    EVENT_DETAIL,
    EVENT_FILTER;

    /**
     * Built once from values(); getEntries hands back this same list in declaration order.
     */
    private static final EnumEntries<EventListFragmentNavigationOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventListFragmentNavigationOptions> getEntries() {
        return $ENTRIES;
    }
}
