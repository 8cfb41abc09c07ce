/*
 * Lists the filter categories of the cell material list, each tied to the string resource that
 * labels it, in the order current, next, previous.
 */
package br.com.velrerix.presentation.cell.management.material.list;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CellMaterialCategoryUI {
    CURRENT(R.string.material_cell_hint_filter_current),
    NEXT(R.string.material_cell_hint_filter_next),
    PREVIOUS(R.string.material_cell_hint_filter_previous);

    /**
     * String resource id for this category's label, set once per constant and read through
     * getStringRes.
     */
    private final int stringRes;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    CellMaterialCategoryUI(int stringRes) {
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
