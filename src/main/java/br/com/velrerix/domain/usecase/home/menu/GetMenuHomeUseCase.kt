/*
 * Returns the home menu exactly as the repository gives it, loaded on the IO dispatcher, with no
 * flag filtering or renaming.
 */
package br.com.velrerix.domain.usecase.home.menu

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repositories.MenuRepository

/** The home's own menu, as the app ships it. */
class GetMenuHomeUseCase(private val menuRepository: MenuRepository) : GetHomeMenuUseCase {
    override suspend fun invoke() = withContext(Dispatchers.IO) { menuRepository.getHomeMenu() }
}
