/*
 * Enumerates the sixteen navigation options of the event detail page, from IDLE and BACK through
 * ticket, map, site, link, email, phone and chat actions, exposed in declaration order by
 * getEntries.
 */
package br.com.velrerix.presentation.event.pages.detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EventDetailNavigationOptions {
    IDLE,
    BACK,
    CALENDAR,
    SEE_MORE_SPEAKER_INFO,
    SEE_MORE_SCHEDULE_INFO,
    OPEN_MAP,
    ACCESS_EVENT_SITE,
    ACCESS_SITE,
    TICKET_PURCHASE,
    /**
     * A separate constant from TICKET_PURCHASE, so the not-logged-in failure can be handled apart
     * from a normal purchase.
     */
    TICKET_PURCHASE_FAIL_USER_NOT_LOGGED_IN,
    TICKET_VIEW,
    OPEN_URL,
    SEND_EMAIL,
    PHONE_CALL,
    OPEN_WHATSAPP_CHAT,
    EXTERNAL_SUBSCRIPTION;

    private static final EnumEntries<EventDetailNavigationOptions> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventDetailNavigationOptions> getEntries() {
        return $ENTRIES;
    }
}
