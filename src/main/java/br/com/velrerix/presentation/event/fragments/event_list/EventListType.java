/*
 * Pairs each of the two event-list variants with the Android string resource that holds its title,
 * which getTitleResource returns and getEntries lists in declaration order.
 */
package br.com.velrerix.presentation.event.fragments.event_list;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventListType {
    ALL_EVENTS(R.string.event_list_title_all_events),
    NEXT_EVENTS(R.string.event_list_title_next_events);

    private static final EnumEntries<EventListType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Holds an R.string id, not text, so a caller must resolve it through a Context or Resources
     * to get the displayed title.
     */
    private final int titleResource;

    EventListType(int titleResource) {
        this.titleResource = titleResource;
    }

    public final int getTitleResource() {
        return titleResource;
    }

    @NotNull
    public static EnumEntries<EventListType> getEntries() {
        return $ENTRIES;
    }
}
