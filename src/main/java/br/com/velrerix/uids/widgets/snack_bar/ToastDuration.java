/*
 * Two display lengths in milliseconds, read through getMillis: Short is 2000 ms (2 seconds) and
 * Long is 3500 ms (3.5 seconds); getEntries returns a list of both that is built at class load.
 */
package br.com.velrerix.uids.widgets.snack_bar;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ToastDuration {
    Short(2000L),
    Long(3500L);

    private final long millis;
    private static final EnumEntries $ENTRIES;
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private ToastDuration(long millis) {
        this.millis = millis;
    }

    public final long getMillis() {
        return this.millis;
    }

    static {
        ToastDuration[] values = values();
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
