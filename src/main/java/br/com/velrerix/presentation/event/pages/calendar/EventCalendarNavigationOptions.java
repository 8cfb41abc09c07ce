/*
 * Defines three fixed navigation options for the event calendar page: IDLE, BACK and EVENT_DETAIL.
 */
package br.com.velrerix.presentation.event.pages.calendar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventCalendarNavigationOptions {
    IDLE,
    BACK,
    EVENT_DETAIL;

    /**
     * Built once from values() and shared by every getEntries call.
     */
    private static final EnumEntries<EventCalendarNavigationOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventCalendarNavigationOptions> getEntries() {
        return $ENTRIES;
    }
}
