package br.com.velrerix.presentation.event.pages.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Enum class used to describe which actions are available in this page that results in the change
 * of the current user route.
 */
public enum EventHomeNavigationOptions {
    /**
     * IDLE is the starting state held by the view model until the user picks a route.
     */
    IDLE,
    BACK,
    CALENDAR;

    private static final EnumEntries<EventHomeNavigationOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventHomeNavigationOptions> getEntries() {
        return $ENTRIES;
    }
}
