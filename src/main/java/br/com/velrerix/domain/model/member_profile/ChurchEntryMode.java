/*
 * Five ways of entering a church, each tied to the int text resource id passed to its constructor
 * and read back through getTextResourceId. getEntries returns one list built at class load,
 * ordered BAPTISM, TRANSFER, RECONCILIATION, JURISDICTION, ACCLAIM, which is also ordinal order.
 */
package br.com.velrerix.domain.model.member_profile;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChurchEntryMode {
    BAPTISM(R.string.profile_item_church_enter_mode_baptism),

    TRANSFER(R.string.profile_item_church_enter_mode_transfer),

    RECONCILIATION(R.string.profile_item_church_enter_mode_reconciliation),

    JURISDICTION(R.string.profile_item_church_enter_mode_jurisdiction),

    ACCLAIM(R.string.profile_item_church_enter_mode_acclaim);

    private static final EnumEntries<ChurchEntryMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int textResourceId;

    ChurchEntryMode(int textResourceId) {
        this.textResourceId = textResourceId;
    }

    public final int getTextResourceId() {
        return textResourceId;
    }

    @NotNull
    public static EnumEntries<ChurchEntryMode> getEntries() {
        return $ENTRIES;
    }
}
