/*
 * Two baptism modes, each holding the int text resource id it was constructed with;
 * getTextResourceId returns that id unchanged, and getEntries returns the shared entries list in
 * declaration order.
 */
package br.com.velrerix.domain.model.member_profile;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BaptismMode {
    IMMERSION(R.string.profile_item_church_baptism_mode_immersion),

    SPRINKLING(R.string.profile_item_church_baptism_mode_sprinkling);

    private static final EnumEntries<BaptismMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Final and set only by the constructor, so one constant always yields the same id.
     */
    private final int textResourceId;

    BaptismMode(int textResourceId) {
        this.textResourceId = textResourceId;
    }

    public final int getTextResourceId() {
        return textResourceId;
    }

    @NotNull
    public static EnumEntries<BaptismMode> getEntries() {
        return $ENTRIES;
    }
}
