/*
 * Copies a network menu item argument into its entity form, where the response's type becomes the
 * entity's key.
 */
package menu

import br.com.velrerix.data.network.model.home.menu.MenuItemArgResponse
import entity.MenuItemArgEntity
import mapper.Mapper

class MenuItemArgResponseToEntityMapper : Mapper<MenuItemArgResponse, MenuItemArgEntity> {
    override fun map(input: MenuItemArgResponse): MenuItemArgEntity {
        return MenuItemArgEntity(
            key = input.type,
            value = input.value,
        )
    }
}
