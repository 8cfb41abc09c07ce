package tabs

import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The row of the small groups' tabs, [color] marking the chosen one. */
@Composable
fun SmallGroupsTabRow(selectedTabIndex: Int, color: Color, tabs: @Composable () -> Unit) =
    TabRow(selectedTabIndex = selectedTabIndex, contentColor = color, tabs = tabs)
