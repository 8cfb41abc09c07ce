/*
 * Holds the fixed dashboard hints for a cell as shared static DashboardHint instances, each built
 * from a nomenclature type, a flag, string resources and numbers. Each public field and its getter
 * return the same object, so a caller gets one instance whichever route it uses. The class is only
 * a static holder and is never instantiated.
 */
package br.com.velrerix.presentation.cell.management.dashboard;

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R;
import br.com.velrerix.domain.model.nomeclature.NomenclatureType;

import nomenclaturemodel.DashboardHint;

public abstract class CellDashboardHints {

    /**
     * The auxiliaries, leaders and material hints share one pattern: a single string resource,
     * null for the next two string slots, then 26 and a trailing null.
     */
    public static final DashboardHint auxiliariesHint = new DashboardHint(
            NomenclatureType.AUXILIARY,
            false,
            R.string.dashboard_cell_hint_auxiliaries,
            null,
            null,
            26,
            null);

    public static final DashboardHint leadersHint = new DashboardHint(
            NomenclatureType.CELL_LEADER,
            false,
            R.string.dashboard_cell_hint_leaders,
            null,
            null,
            26,
            null);

    public static final DashboardHint materialHint = new DashboardHint(
            NomenclatureType.MATERIAL,
            false,
            R.string.dashboard_cell_hint_material,
            null,
            null,
            26,
            null);

    /**
     * The no-material hint passes separate male and female singular strings after the main string,
     * and the number 2 instead of 26.
     */
    public static final DashboardHint noMaterialHint = new DashboardHint(
            NomenclatureType.MATERIAL,
            false,
            R.string.dashboard_cell_hint_no_material,
            R.string.dashboard_cell_hint_no_material_singular_male,
            R.string.dashboard_cell_hint_no_material_singular_female,
            2,
            null);


    /**
     * The available and see-material hints pass the same singular resource twice, so both of those
     * string slots resolve to one text.
     */
    public static final DashboardHint materialAvailableHint = new DashboardHint(
            NomenclatureType.MATERIAL,
            false,
            R.string.dashboard_cell_hint_material_available,
            R.string.dashboard_cell_hint_material_available_singular,
            R.string.dashboard_cell_hint_material_available_singular,
            2,
            null);

    public static final DashboardHint seeMaterialHint = new DashboardHint(
            NomenclatureType.MATERIAL,
            false,
            R.string.dashboard_cell_hint_see_material,
            R.string.dashboard_cell_hint_see_material_singular,
            R.string.dashboard_cell_hint_see_material_singular,
            2,
            null);

    /**
     * The only hint built with the five-argument constructor and the only one with the flag set to
     * true; it is tied to the cell type and uses one plural resource for both extra string slots.
     */
    public static final DashboardHint loadingEmptyHint = new DashboardHint(
            NomenclatureType.CELL,
            true,
            R.string.dashboard_cell_msg_loading_empty,
            R.string.dashboard_cell_msg_loading_empty_plural,
            R.string.dashboard_cell_msg_loading_empty_plural);

    public static final DashboardHint getAuxiliariesHint() {
        return auxiliariesHint;
    }

    public static final DashboardHint getMaterialAvailableHint() {
        return materialAvailableHint;
    }

    public static final DashboardHint getLeadersHint() {
        return leadersHint;
    }

    public static final DashboardHint getMaterialHint() {
        return materialHint;
    }

    public static final DashboardHint getLoadingEmptyHint() {
        return loadingEmptyHint;
    }

    public static final DashboardHint getNoMaterialHint() {
        return noMaterialHint;
    }

    public static final DashboardHint getSeeMaterialHint() {
        return seeMaterialHint;
    }
}
