/*
 * Two gender values, each holding the int text resource id passed to its constructor;
 * getTextResourceId returns it, and getEntries returns the shared entries list, MALE first, then
 * FEMALE.
 */
package br.com.velrerix.domain.model.member_profile;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Gender {
    MALE(R.string.profile_item_gender_male),

    FEMALE(R.string.profile_item_gender_female);

    private static final EnumEntries<Gender> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int textResourceId;

    Gender(
        int textResourceId
    ) {
        this.textResourceId = textResourceId;
    }

    public final int getTextResourceId() {
        return textResourceId;
    }

    @NotNull
    public static EnumEntries<Gender> getEntries() {
        return $ENTRIES;
    }
}
