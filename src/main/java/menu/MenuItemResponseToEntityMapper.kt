/*
 * Builds a menu item entity from a network response by turning text names into Android resources,
 * with the args converted by the injected argument mapper.
 */
package menu

import android.content.Context
import br.com.velrerix.data.network.model.home.menu.MenuItemResponse
import br.com.velrerix.domain.model.home.menu.MenuActionType
import entity.MenuItemEntity
import app.ui.helpers.ResourceHelper
import mapper.Mapper
import mapper.MenuItemArgMapper
import java.util.Locale

class MenuItemResponseToEntityMapper(
    private val menuItemArgResponseToEntityMapper: MenuItemArgMapper,
    private val context: Context,
) : Mapper<MenuItemResponse, MenuItemEntity> {

    override fun map(input: MenuItemResponse): MenuItemEntity {
        return MenuItemEntity(
            action = MenuActionType.valueOf(input.action.uppercase(Locale.getDefault())),
            title = context.getString(ResourceHelper.getStringId(context, input.title)),
            image = ResourceHelper.getDrawableId(context, input.image),
            alternativeArrowIcon = input.alternativeArrowIcon,
            args = menuItemArgResponseToEntityMapper.map(input.args),
        )
    }
}
