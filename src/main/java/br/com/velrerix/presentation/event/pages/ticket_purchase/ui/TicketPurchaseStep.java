/*
 * Lists the ticket purchase steps in order, each holding an AppStringIds title id read through
 * getTitleRes; getEntries returns an entries list built once from values().
 */
package br.com.velrerix.presentation.event.pages.ticket_purchase.ui;

import br.com.velrerix.AppStringIds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TicketPurchaseStep {
    SELECT_TICKETS(AppStringIds.event_ticket_purchase_step_1),
    INFO(AppStringIds.event_ticket_purchase_step_2),
    PAYMENT(AppStringIds.event_ticket_purchase_step_3);

    private final int titleRes;
    private static final EnumEntries $ENTRIES;
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private TicketPurchaseStep(int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    static {
        // values() returns a new array on each call, so the entries are built once here and every
        // getEntries call returns the same object.
        TicketPurchaseStep[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
