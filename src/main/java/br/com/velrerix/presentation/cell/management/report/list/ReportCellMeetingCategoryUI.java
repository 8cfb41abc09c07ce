/*
 * Lists the filters of the cell meeting report list, each carrying the string resource used as its
 * label.
 */
package br.com.velrerix.presentation.cell.management.report.list;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReportCellMeetingCategoryUI {
    ALL(R.string.report_cell_meeting_hint_filter_all),
    PENDING(R.string.report_cell_meeting_hint_filter_pending),
    FILLED(R.string.report_cell_meeting_hint_filter_filled);

    /**
     * String resource id of the filter label, fixed per constant at class load.
     */
    private final int stringRes;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    ReportCellMeetingCategoryUI(int stringRes) {
        this.stringRes = stringRes;
    }

    public final int getStringRes() {
        return stringRes;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
