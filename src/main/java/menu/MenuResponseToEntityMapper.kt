/*
 * Maps a network menu into the domain Menu, copying its type and passing the whole item list to
 * the injected MenuItemListMapper.
 */
package menu

import br.com.velrerix.data.network.model.home.menu.MenuResponse
import br.com.velrerix.domain.model.home.menu.Menu
import mapper.Mapper
import mapper.MenuItemListMapper

class MenuResponseToEntityMapper(
    private val menuItemResponseToEntityListMapper: MenuItemListMapper,
) : Mapper<MenuResponse, Menu> {
    override fun map(input: MenuResponse): Menu {
        return Menu(
            type = input.type,
            items = menuItemResponseToEntityListMapper.map(input.items)
        )
    }
}
