/*
 * Names the screens or destinations that cell management can navigate to, as constants kept in
 * declaration order and also exposed as an enum entries list.
 */
package br.com.velrerix.presentation.cell.management;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CellManagementNavigate {
    REPORTS,
    REPORTS_PENDING,
    REPORT_DETAIL,
    REPORT_NEW,
    MATERIALS,
    MATERIAL_DETAIL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries getEntries() {
        return entries;
    }
}
