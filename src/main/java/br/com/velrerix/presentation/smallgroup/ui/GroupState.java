/*
 * Names the three small-group list states, each paired with the string resource read through
 * getNameRes for its title; getEntries returns the constants as a list built once in the static
 * block.
 */
package br.com.velrerix.presentation.smallgroup.ui;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GroupState {
    AVAILABLE(R.string.small_groups_title_available_groups),
    PENDING(R.string.small_groups_title_pending_groups),
    APPROVED(R.string.small_groups_title_approved_groups);

    private final int nameRes;
    private static final EnumEntries $ENTRIES;
    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private GroupState(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    static {
        GroupState[] values = values();
        // Built once at class load, so getEntries always returns this same list.
        $ENTRIES = EnumEntriesKt.enumEntries(values);
    }
}
