/*
 * Synchronous getters, one per place a menu appears: profile, home and drawer.
 */
package repositories

import br.com.velrerix.domain.model.home.menu.Menu

/** The app's menus. */
interface MenuRepository {
    fun getProfileMenu(): Menu
    fun getHomeMenu(): Menu
    fun getDrawerMenu(): Menu
}
