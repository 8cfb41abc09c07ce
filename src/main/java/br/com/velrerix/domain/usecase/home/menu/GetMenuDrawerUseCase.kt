/*
 * Builds the drawer menu on the IO dispatcher. It loads the drawer menu and the enabled flags,
 * drops flagged items whose flag is off, then renames the remaining items through the nomenclature
 * processor.
 */
package br.com.velrerix.domain.usecase.home.menu

import br.com.velrerix.domain.model.featureflag.FeatureFlagKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repositories.MenuRepository
import repository.FeatureFlagRepository

/**
 * The home's alternative menu: an item whose action names a feature flag (journey, kids) is shown only while the
 * church has that flag on; the items' titles take the church's names.
 */
class GetMenuDrawerUseCase(
    private val menuRepository: MenuRepository,
    private val featureFlagRepository: FeatureFlagRepository,
    private val nomenclatureProcessor: MenuItemNomenclatureProcessor,
) : GetHomeMenuUseCase {
    override suspend fun invoke() = withContext(Dispatchers.IO) {
        val menu = menuRepository.getDrawerMenu()
        val enabled = featureFlagRepository.getEnabledFlags()
        // An item is flagged when its action's name equals a FeatureFlagKey name. Checking none
        // first keeps valueOf from throwing on unflagged actions. For example, an action named
        // like a flag key is kept only if that key is in enabled.
        val items = menu.items.filter { item ->
            FeatureFlagKey.values().none { it.name == item.action.name } || FeatureFlagKey.valueOf(item.action.name) in enabled
        }
        menu.copy(items = nomenclatureProcessor.process(items))
    }
}
