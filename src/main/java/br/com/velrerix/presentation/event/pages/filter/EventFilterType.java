/*
 * Lists the fifteen event filter options, each tied to the Android string resource id of its
 * label; getNameResourceId returns that id and getEntries the constants in declaration order.
 */
package br.com.velrerix.presentation.event.pages.filter;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum EventFilterType {
    TODAY(R.string.event_filter_item_today),
    THIS_WEEK(R.string.event_filter_item_this_week),
    THIS_MONTH(R.string.event_filter_item_this_month),
    NEXT_MONTH(R.string.event_filter_item_next_month),
    DATE(R.string.event_filter_item_date),
    FROM_MONTH(R.string.event_filter_item_from_month),
    NEXT(R.string.event_filter_item_next),
    ALL(R.string.event_filter_item_all),
    PAY_TO_PARTICIPATE(R.string.event_filter_item_pay_to_participate),
    WITH_SUBSCRIPTION(R.string.event_filter_item_with_subscription),
    FREE_TO_PARTICIPATE(R.string.event_filter_item_free_to_participate),
    HIGHLIGHTED(R.string.event_filter_item_highlighted),
    CATEGORY(R.string.event_filter_item_category),
    INCLUDE_LIVE(R.string.event_filter_item_include_live),
    AGENDA_ENABLED(R.string.event_filter_item_agenda_enabled);

    private static final EnumEntries<EventFilterType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @Nullable
    private final Integer nameResourceId;

    EventFilterType(Integer nameResourceId) {
        this.nameResourceId = nameResourceId;
    }

    /**
     * Returns the boxed Integer, so comparing two results with == compares objects rather than
     * ids; use equals or unbox first.
     */
    @Nullable
    public final Integer getNameResourceId() {
        return nameResourceId;
    }

    @NotNull
    public static EnumEntries<EventFilterType> getEntries() {
        return $ENTRIES;
    }
}
