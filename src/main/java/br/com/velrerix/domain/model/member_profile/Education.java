/*
 * Fifteen schooling levels, each holding an int text resource id set in its constructor and
 * returned by getTextResourceId. getEntries returns one list built from values() when the class
 * loads.
 */
package br.com.velrerix.domain.model.member_profile;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum Education {
    /**
     * Declaration runs from UNSCHOOLED at ordinal 0 to COMPLETED_POSTDOC at ordinal 14, with each
     * INCOMPLETED_ level placed directly before its COMPLETED_ counterpart, so comparing ordinals
     * orders levels in that sequence; inserting or reordering a constant shifts every later
     * ordinal.
     */
    UNSCHOOLED(R.string.profile_item_education_incompleted_unschooled),

    INCOMPLETED_PRIMARY_EDUCATION(R.string.profile_item_education_incompleted_primary_education),

    COMPLETED_PRIMARY_EDUCATION(R.string.profile_item_education_completed_primary_education),

    INCOMPLETED_HIGH_SCHOOL(R.string.profile_item_education_incompleted_high_school),

    COMPLETED_HIGH_SCHOOL(R.string.profile_item_education_completed_high_school),

    INCOMPLETED_HIGHER_EDUCATION(R.string.profile_item_education_incompleted_higher_education),

    COMPLETED_HIGHER_EDUCATION(R.string.profile_item_education_completed_higher_education),

    INCOMPLETED_GRADUATE(R.string.profile_item_education_incompleted_graduate),

    COMPLETED_GRADUATE(R.string.profile_item_education_completed_graduate),

    INCOMPLETED_MASTERS(R.string.profile_item_education_incompleted_masters),

    COMPLETED_MASTERS(R.string.profile_item_education_completed_masters),

    INCOMPLETED_DOC(R.string.profile_item_education_incompleted_doc),

    COMPLETED_DOC(R.string.profile_item_education_completed_doc),

    INCOMPLETED_POSTDOC(R.string.profile_item_education_incompleted_postdoc),

    COMPLETED_POSTDOC(R.string.profile_item_education_completed_postdoc);

    private static final EnumEntries<Education> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Final and fixed per constant; for example, COMPLETED_HIGH_SCHOOL always yields the id of
     * profile_item_education_completed_high_school.
     */
    private final int textResourceId;

    Education(int textResourceId) {
        this.textResourceId = textResourceId;
    }

    public final int getTextResourceId() {
        return textResourceId;
    }

    @NotNull
    public static EnumEntries<Education> getEntries() {
        return $ENTRIES;
    }
}
