/*
 * Models a home shortcut and picks a Material icon for it from its action type. Several action
 * types share one icon, and any type the when does not list falls back to the generic Apps icon. A
 * new action type therefore still renders without a change here.
 */
package x8

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.ChildCare
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.ui.graphics.vector.ImageVector
import br.com.velrerix.domain.model.home.menu.MenuActionType
import y8.ShortcutParam

/** A shortcut of the home: the app action it runs, its texts and the action's params. */
data class Shortcut(
    val action: MenuActionType,
    val title: String,
    val subtitle: String,
    val params: List<ShortcutParam>
)

/** The shortcut's icon, by its action. */
fun Shortcut.icon(): ImageVector = when (action) {
    /**
     * One branch may list several actions that share an icon, so AGENDA and EVENTS both draw
     * Event, and READINGS draws the same MenuBook as BIBLE.
     */
    MenuActionType.AGENDA, MenuActionType.EVENTS -> Icons.Filled.Event
    MenuActionType.BIBLE, MenuActionType.PREACHES, MenuActionType.READINGS -> Icons.Filled.MenuBook
    MenuActionType.CELLS, MenuActionType.GROUPS -> Icons.Filled.Groups
    MenuActionType.DOWNLOADS -> Icons.Filled.CloudDownload
    MenuActionType.KIDS, MenuActionType.MY_KIDS -> Icons.Filled.ChildCare
    MenuActionType.PRAYER_REQUEST -> Icons.Filled.Favorite
    MenuActionType.DONATIONS -> Icons.Filled.VolunteerActivism
    /**
     * BROWSER and BONUS_URL, the two actions ShortcutLauncher opens as a url, share the globe
     * icon.
     */
    MenuActionType.BROWSER, MenuActionType.BONUS_URL -> Icons.Filled.Public
    else -> Icons.Filled.Apps
}
