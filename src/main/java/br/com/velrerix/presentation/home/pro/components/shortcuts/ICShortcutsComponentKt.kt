/*
 * Renders the home screen's row of shortcuts. ShortcutsScreen observes ShortcutsViewModel's state
 * and, once it holds Success, hands the loaded list to ShortcutList. ShortcutList lays out one
 * ShortcutCard per entry in a horizontally scrolling row. Tapping a card turns the Shortcut into a
 * menu action and passes it, with the current Android context, to a new ShortcutLauncher. Any
 * state other than Success, or an empty list, draws nothing.
 */
package br.com.velrerix.presentation.home.pro.components.shortcuts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import m7.toMenuAction
import org.koin.androidx.compose.koinViewModel
import x8.Shortcut
import x8.icon
import xf.AppTheme
import y8.ShortcutLauncher
import y8.ShortcutParam
import uistate.JourneyDetailUiEffect

/**
 * Fixed sample list built here; ShortcutsScreen never reads it and shows only state.data. The
 * BROWSER entry carries its target through a param with key "url".
 */
val shortcuts = listOf(
    Shortcut(
        action = br.com.velrerix.domain.model.home.menu.MenuActionType.BIBLE,
        title = "Bible Bible Bible",
        subtitle = "",
        params = emptyList()
    ),
    Shortcut(
        action = br.com.velrerix.domain.model.home.menu.MenuActionType.CELLS,
        title = "Células teste no limiteeeeeeeeeee",
        subtitle = "",
        params = emptyList()
    ),
    Shortcut(
        action = br.com.velrerix.domain.model.home.menu.MenuActionType.AGENDA,
        title = "Agenda",
        subtitle = "",
        params = emptyList()
    ),
    Shortcut(
        action = br.com.velrerix.domain.model.home.menu.MenuActionType.DOWNLOADS,
        title = "Downloads",
        subtitle = "",
        params = emptyList()
    ),
    Shortcut(
        action = br.com.velrerix.domain.model.home.menu.MenuActionType.KIDS,
        title = "Kids",
        subtitle = "",
        params = emptyList()
    ),
    Shortcut(
        action = br.com.velrerix.domain.model.home.menu.MenuActionType.PRAYER_REQUEST,
        title = "Oração",
        subtitle = "",
        params = emptyList()
    ),
    Shortcut(
        action = br.com.velrerix.domain.model.home.menu.MenuActionType.DONATIONS,
        title = "Doações",
        subtitle = "",
        params = emptyList()
    ),
    Shortcut(
        action = br.com.velrerix.domain.model.home.menu.MenuActionType.BROWSER,
        title = "Instagram",
        subtitle = "",
        params = listOf(
            ShortcutParam(
                key = "url",
                value = "https://www.instagram.com/sampleapp/?utm_source=ig_web_button_share_sheet"
            )
        ),
    )
)

/**
 * Shortcuts Section
 * data class com acao e titulo
 * onClick executa a acao de acordo com action
 */
@Composable
fun ShortcutsScreen(
    modifier: Modifier = Modifier,
    model: ShortcutsViewModel = koinViewModel()
) {
    // collectAsState subscribes to the state flow and recomposes on each new value; the view model
    // starts loading in its init block, so the first value seen may already be Loading rather than
    // Idle.
    val uiState = model.uiState.collectAsState()

    // Only Success draws anything; Idle, Loading and Error fall into the empty else branch, so the
    // row stays absent while loading and after a failure.
    when (val state = uiState.value) {
        is JourneyDetailUiEffect.Success -> {
            ShortcutList(
                modifier = modifier,
                shortcuts = state.data
            )
        }
        else -> {

        }
    }
}

/**
 * Takes the list directly and keeps no state of its own, so it can render any list, including the
 * fixed sample list above.
 */
@Composable
fun ShortcutList(
    modifier: Modifier = Modifier,
    shortcuts: List<Shortcut>
) {
    // Read during composition and captured by each card's click lambda, because launching a
    // shortcut needs a Context.
    val context = LocalContext.current

    // With an empty list no LazyRow is emitted at all, so neither the content padding nor any row
    // height takes up space.
    if (shortcuts.isNotEmpty()) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemGap),
            verticalAlignment = Alignment.CenterVertically,
            contentPadding = PaddingValues(
                horizontal = AppTheme.spacing.horizontalPadding
            )
        ) {
            // Cards are addressed by position: with the eight-entry sample list, index runs from 0
            // to 7 and each call reads shortcuts[index].
            items(count = shortcuts.size) { index ->
                val shortcut = shortcuts[index]

                // toMenuAction and the ShortcutLauncher are created only when the card is tapped,
                // not during composition.
                ShortcutCard(
                    title = shortcut.title,
                    subtitle = shortcut.subtitle,
                    icon = shortcut.icon(),
                    onClick = { ShortcutLauncher().launch(shortcut.toMenuAction(), context) }
                )
            }
        }
    }
}
