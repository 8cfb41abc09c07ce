/*
 * Thirty-three menu action kinds that carry no data; getEntries returns one shared list built from
 * values() when the class loads, in declaration order.
 */
package br.com.velrerix.domain.model.home.menu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MenuActionType {
    AGENDA,
    BIBLE,
    BONUS_URL,
    BROWSER,
    CELLS,
    CHANGE_CHURCH,
    CONTACT,
    CREDIT_CARDS,
    DELETE_ACCOUNT,
    DONATIONS,
    DOWNLOADS,
    EVENTS,
    GROUPS,
    HYMNAL,
    INSTITUTIONAL_PAGES,
    JOURNEY,
    KIDS,
    /**
     * MY_KIDS sits right after KIDS instead of in alphabetical place, giving it ordinal 17; moving
     * it would shift the ordinals of LIVES through MEMBERSHIP_CARDS by one.
     */
    MY_KIDS,
    LIVES,
    LOGIN,
    LOGOUT,
    MEMBERSHIP_CARDS,
    NEWS,
    NOTES,
    NOTIFICATION,
    PRAYER_REQUEST,
    PREACHES,
    PRIVACY_POLICY,
    PROFILE,
    READINGS,
    SHARE,
    SUBSCRIPTIONS,
    WHATSAPP;

    private static final EnumEntries<MenuActionType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MenuActionType> getEntries() {
        return $ENTRIES;
    }
}
