/*
 * Defines three fixed navigation options for the event list page: IDLE, BACK and CALENDAR.
 */
package br.com.velrerix.presentation.event.pages.list;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventListNavigationOptions {
    IDLE,
    BACK,
    CALENDAR;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries<EventListNavigationOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventListNavigationOptions> getEntries() {
        return $ENTRIES;
    }
}
