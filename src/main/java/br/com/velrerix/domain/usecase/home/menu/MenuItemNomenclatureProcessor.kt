/*
 * Renames menu items to the church's names, where each item keeps its place and only the cells
 * item changes.
 */
package br.com.velrerix.domain.usecase.home.menu

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.domain.model.nomeclature.NomenclatureType
import br.com.velrerix.domain.usecase.nomenclature.GetNomenclatureValueUseCase
import entity.MenuItemEntity
import nomenclaturemodel.DashboardHint

/** Gives the menu's cells item the church's own name for its cells. */
class MenuItemNomenclatureProcessor(private val getNomenclatureValueUseCase: GetNomenclatureValueUseCase) {
    /**
     * Maps item by item and keeps their order. Only CELLS items get a new title, the plural cell
     * name, looked up with home_menu_option_cells as the hint's title resource. Each CELLS item
     * costs one nomenclature lookup.
     */
    suspend fun process(items: List<MenuItemEntity>): List<MenuItemEntity> = items.map { item ->
        if (item.action != MenuActionType.CELLS) item
        else item.copy(title = getNomenclatureValueUseCase.getNomenclatureValue(
            DashboardHint(NomenclatureType.CELL, isPlural = true, titleRes = R.string.home_menu_option_cells)))
    }
}
