package mapper

import br.com.velrerix.data.network.model.home.menu.MenuItemArgResponse
import br.com.velrerix.data.network.model.home.menu.MenuItemResponse
import entity.MenuItemArgEntity
import entity.MenuItemEntity

/** Maps an item's arguments. */
typealias MenuItemArgMapper = Mapper<List<MenuItemArgResponse>, List<MenuItemArgEntity>>

/** Maps a menu's items. */
typealias MenuItemListMapper = Mapper<List<MenuItemResponse>, List<MenuItemEntity>>
