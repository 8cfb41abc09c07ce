/*
 * Six civil states, each holding the int text resource id it was constructed with, returned as is
 * by getTextResourceId. The shared list from getEntries keeps declaration order, SINGLE at ordinal
 * 0 through DIVORCED at ordinal 5, so any list built from it shows them in that sequence.
 */
package br.com.velrerix.domain.model.member_profile;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CivilState {
    SINGLE(R.string.profile_item_civil_state_single),

    ENGAGED(R.string.profile_item_civil_state_engaged),

    MARRIED(R.string.profile_item_civil_state_married),

    STABLE_UNION(R.string.profile_item_civil_state_stable_union),

    WIDOWER(R.string.profile_item_civil_state_widower),

    DIVORCED(R.string.profile_item_civil_state_divorced);

    private static final EnumEntries<CivilState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int textResourceId;

    CivilState(int textResourceId) {
        this.textResourceId = textResourceId;
    }

    public final int getTextResourceId() {
        return textResourceId;
    }

    @NotNull
    public static EnumEntries<CivilState> getEntries() {
        return $ENTRIES;
    }
}
