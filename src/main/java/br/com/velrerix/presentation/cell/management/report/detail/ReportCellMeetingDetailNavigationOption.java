/*
 * Lists the navigation actions the cell meeting report detail screen can signal, with IDLE as the
 * no-action value.
 */
package br.com.velrerix.presentation.cell.management.report.detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReportCellMeetingDetailNavigationOption {
    IDLE,
    BACK,
    EDIT_REPORT,
    VIEW_MATERIAL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
