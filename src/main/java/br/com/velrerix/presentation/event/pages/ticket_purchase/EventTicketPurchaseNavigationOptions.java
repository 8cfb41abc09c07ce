/*
 * Defines the seven navigation options of the ticket purchase page: IDLE, BACK, the three step
 * fragments, buying tickets and a validation error.
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventTicketPurchaseNavigationOptions {
    IDLE,
    BACK,
    SELECT_TICKETS_FRAGMENT,
    INFORMATION_FRAGMENT,
    PAYMENT_FRAGMENT,
    BUY_TICKETS,
    VALIDATION_ERROR;

    /**
     * Built once from values(), so getEntries always returns the same list in declaration order.
     */
    private static final EnumEntries<EventTicketPurchaseNavigationOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventTicketPurchaseNavigationOptions> getEntries() {
        return $ENTRIES;
    }
}
