/*
 * Loads the profile menu on the IO dispatcher and replaces its items with the nomenclature
 * processor's output.
 */
package br.com.velrerix.domain.usecase.home.menu

import br.com.velrerix.domain.model.home.menu.Menu
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repositories.MenuRepository

/** The menu of the member's profile, its items in the church's names. */
class GetMenuProfileUseCase(
    private val menuRepository: MenuRepository,
    private val nomenclatureProcessor: MenuItemNomenclatureProcessor,
) {
    suspend operator fun invoke(): Menu = withContext(Dispatchers.IO) {
        // copy keeps the menu's layout type and swaps only the item list.
        menuRepository.getProfileMenu().let { it.copy(items = nomenclatureProcessor.process(it.items)) }
    }
}
