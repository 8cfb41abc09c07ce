/*
 * Two-valued recurrence choice: UNIQUE for a single occurrence, MONTHLY for a repeating one.
 */
package br.com.velrerix.presentation.paymentnew.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Recurrence {

    UNIQUE,
    MONTHLY;

    @NotNull
    public static EnumEntries<Recurrence> getEntries() {
        return entries;
    }

    /**
     * Read-only list of both constants, UNIQUE first.
     */
    private static final EnumEntries<Recurrence> entries = EnumEntriesKt.enumEntries(values());
}
