/*
 * Trims only the lastPreaches of the fetched home: with totalLastPreaches 3, a list of 10 keeps
 * its first 3 and a list of 2 stays whole, and 0 or less keeps them all.
 */
package preaches

import br.com.velrerix.data.network.model.home.HomeType
import repository.HomeRepository

/** The pro home page, with at most totalLastPreaches of its last preaches (all of them when it is 0). */
class LastPreachesUseCase(
    private val repository: HomeRepository,
    private val totalLastPreaches: Int
) {
    suspend operator fun invoke(page: Int? = null) = repository.getHome(HomeType.PRO, page).let { home ->
        if (totalLastPreaches > 0) home.copy(lastPreaches = home.lastPreaches.take(totalLastPreaches)) else home
    }
}
