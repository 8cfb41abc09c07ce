/*
 * Builds the feeling history screen from three parts: a two-tab row choosing notifications or
 * schedules, a text filter, and the list for the chosen tab. onStart runs once when the screen
 * enters composition. Both of the view model's states are always collected. The chosen tab decides
 * which one is passed to FeelingHistoryList, along with the filter text.
 */
package br.com.velrerix.presentation.feeling.feeling_history.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.feeling.feeling_history.screens.home.components.FeelingHistoryCustomBarTypeEnum
import br.com.velrerix.presentation.feeling.feeling_history.screens.home.components.FeelingHistoryList
import s8.FeelingHistory
import uistate.JourneyDetailUiEffect

/** The feeling history: the notifications shown and the reminders scheduled, filtered by date. */
@Composable
fun FeelingHistoryScreen(viewModel: FeelingHistoryViewModel, onStart: () -> Unit) {
    // With Unit as the key, this runs once each time the screen enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) { onStart() }
    // The tab and the filter are kept with remember, not rememberSaveable. They reset when the
    // screen leaves composition and are lost on a configuration change.
    var tab by remember { mutableStateOf(FeelingHistoryCustomBarTypeEnum.NOTIFICATION) }
    var filter by remember { mutableStateOf("") }
    val notifications by viewModel.getNotificationHistoryState().collectAsState()
    val schedules by viewModel.getSchedulerHistoryState().collectAsState()
    Column {
        // Depends on enum order matching tab order: NOTIFICATION is ordinal 0 and the first tab,
        // SCHECDULER is ordinal 1 and the second.
        TabRow(selectedTabIndex = tab.ordinal) {
            Tab(tab == FeelingHistoryCustomBarTypeEnum.NOTIFICATION, { tab = FeelingHistoryCustomBarTypeEnum.NOTIFICATION },
                text = { Text(stringResource(R.string.feeling_history_notifications)) })
            Tab(tab == FeelingHistoryCustomBarTypeEnum.SCHECDULER, { tab = FeelingHistoryCustomBarTypeEnum.SCHECDULER },
                text = { Text(stringResource(R.string.feeling_history_schedules)) })
        }
        OutlinedTextField(filter, { filter = it }, Modifier.fillMaxWidth().padding(8.dp), label = { Text(stringResource(R.string.feeling_history_filter)) })
        // The cast is unchecked, so the list's element type is not verified at runtime.
        @Suppress("UNCHECKED_CAST")
        val state = (if (tab == FeelingHistoryCustomBarTypeEnum.NOTIFICATION) notifications else schedules) as JourneyDetailUiEffect<List<FeelingHistory>>
        FeelingHistoryList(state, tab, viewModel, filter)
    }
}
