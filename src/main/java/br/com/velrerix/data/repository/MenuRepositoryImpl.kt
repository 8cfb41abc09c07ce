/*
 * Reads one of three bundled JSON raw resources, parses it with Gson into a MenuResponse and maps
 * it to a Menu. Nothing is cached, so each call reads and parses the resource again.
 */
package br.com.velrerix.data.repository

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.model.home.menu.MenuItemResponse
import br.com.velrerix.data.network.model.home.menu.MenuResponse
import br.com.velrerix.domain.model.home.menu.Menu
import com.google.gson.Gson
import entity.MenuItemEntity
import mapper.Mapper
import repositories.MenuRepository
import resources.ResourceProvider

/** The menus the app ships in its raw resources. */
class MenuRepositoryImpl(
    private val resourceProvider: ResourceProvider,
    private val menuMapper: Mapper<MenuResponse, Menu>,
    private val menuItemMapper: Mapper<MenuItemResponse, MenuItemEntity>,
) : MenuRepository {
    override fun getProfileMenu(): Menu = read(R.raw.profile_menu)

    override fun getHomeMenu(): Menu = read(R.raw.home_menu)

    override fun getDrawerMenu(): Menu = read(R.raw.drawer_menu)

    /**
     * A new Gson is made on each call, and a malformed resource makes fromJson throw
     * JsonSyntaxException to the caller.
     */
    private fun read(raw: Int): Menu = menuMapper.map(Gson().fromJson(resourceProvider.readRaw(raw), MenuResponse::class.java))
}
