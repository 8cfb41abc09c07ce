/*
 * Renders a feeling history from a UI state holder as one of four outcomes: a filtered lazy list,
 * an empty-result message, a blank loading area or an error message. For success data, each
 * entry's day/month/year string is matched against the filter text. The remaining entries are
 * drawn as notification or scheduler rows, depending on the bar type. The empty and error messages
 * both use MessageWithButton, and each retry path ends in the view model's refresh.
 */
package br.com.velrerix.presentation.feeling.feeling_history.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.velrerix.AppStringIds
import br.com.velrerix.presentation.feeling.feeling_history.screens.home.FeelingHistoryViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import s8.FeelingHistory

import uistate.JourneyDetailUiEffect

import cb.ActionButton

/**
 * The state defaults to Idle, and the when below has no Idle branch, so an idle state draws
 * nothing at all.
 */
@Composable
fun FeelingHistoryList(
    state: JourneyDetailUiEffect<List<FeelingHistory>> = JourneyDetailUiEffect.Idle(),
    feelingCustomBarType: FeelingHistoryCustomBarTypeEnum,
    viewModel: FeelingHistoryViewModel,
    filter: String,
) {
    when {
        state is JourneyDetailUiEffect.Success -> {
            // The pattern makes the searchable text day/month/year with slashes, so a filter such
            // as "12" matches any entry whose day, month or year contains "12".
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
            // Keep only the entries whose formatted date contains the filter text
            val filteredData =
                state.data.filter { item ->
                    val formattedDate = sdf.format(item.date)
                    // An empty filter is contained in every string, so a blank filter keeps every
                    // entry.
                    formattedDate.contains(filter, ignoreCase = true)
                }

            // Emptiness is judged after filtering, so a non-empty history whose dates all miss the
            // filter still shows the empty-list message.
            when (filteredData.isEmpty()) {
                true -> {
                    MessageWithButton(
                        stringResource(AppStringIds.feeling_notification_empty_list),
                        stringResource(AppStringIds.label_try_again),
                        { onEmptyRetry(viewModel) },
                    )
                }
                false -> {
                    Column {
                        LazyColumn {
                            addHistoryItems(filteredData, feelingCustomBarType, this)
                        }
                    }
                }
            }
        }
        state is JourneyDetailUiEffect.Loading -> {
            // Loading only fills the area with an empty box; no indicator is drawn.
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
            }
        }
        state is JourneyDetailUiEffect.Error -> {
            MessageWithButton(
                stringResource(AppStringIds.feeling_notification_error),
                stringResource(AppStringIds.label_try_again),
                { onErrorRetry(viewModel) },
            )
        }
    }
}

private fun onErrorRetry(viewModel: FeelingHistoryViewModel) {
    viewModel.refresh()
}

private fun onEmptyRetry(viewModel: FeelingHistoryViewModel) {
    viewModel.refresh()
}

private fun LazyListScope.addHistoryItems(
    data: List<FeelingHistory>,
    feelingCustomBarType: FeelingHistoryCustomBarTypeEnum,
    scope: LazyListScope,
) {
    // Rows go into the scope passed in, which the caller sets to the LazyColumn's own scope.
    scope.items(count = data.size) { index ->
        val item = data[index]
        when (feelingCustomBarType) {
            FeelingHistoryCustomBarTypeEnum.NOTIFICATION -> {
                NotificationHistoryItem(item)
            }
            // The constant name is used as declared; each bar type maps to exactly one row
            // composable.
            FeelingHistoryCustomBarTypeEnum.SCHECDULER -> {
                SchedulerHistoryItem(item)
            }
        }
        // The spacer follows every row, the last one included, giving an 8dp gap below each entry.
        Spacer(
            modifier = Modifier.padding(bottom = 8.dp),
        )
    }
}

@Composable
fun MessageWithButton(
    text: String,
    buttonText: String,
    action: () -> Unit,
) {
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(bottom = 16.dp)
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 12.dp),
        )

        // The caller's action is handed over unchanged, so each retry lambda reaches the button as
        // given.
        ActionButton(
            buttonText,
            action,
            MaterialTheme.colors.primary,
        )
    }
}
