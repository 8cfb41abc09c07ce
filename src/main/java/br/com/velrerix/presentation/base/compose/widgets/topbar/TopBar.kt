/*
 * Renders a Material top app bar with the title as text, a back-arrow button that calls
 * onBackPressed, and caller-supplied trailing actions, which are empty by default.
 */
package br.com.velrerix.presentation.base.compose.widgets.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

@Composable
fun TopBar(
    title: String,
    onBackPressed: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    TopAppBar(
        title = {
            Text(title)
        },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                // The null content description leaves the icon without an accessibility label of
                // its own.
                Icon(Icons.Default.ArrowBack, null)
            }
        },
        actions = actions
    )
}
