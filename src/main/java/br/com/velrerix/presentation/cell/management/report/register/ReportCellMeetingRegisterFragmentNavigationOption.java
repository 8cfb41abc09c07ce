/*
 * Maps each tab of the cell meeting report register screen to the position of its fragment.
 */
package br.com.velrerix.presentation.cell.management.report.register;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReportCellMeetingRegisterFragmentNavigationOption {
    PARTICIPANTS(0),
    VISITORS(1),
    OBSERVATION(2);

    /**
     * Stored explicitly instead of taken from ordinal(), so reordering the constants does not
     * change the position each one maps to; today the values are 0, 1 and 2.
     */
    private final int fragmentPosition;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    ReportCellMeetingRegisterFragmentNavigationOption(int fragmentPosition) {
        this.fragmentPosition = fragmentPosition;
    }

    public final int getFragmentPosition() {
        return fragmentPosition;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
