/*
 * Draws feeling-history entries as cards, each with a title line and a line of dates, and defines
 * the enum that names the two lists.
 */
package br.com.velrerix.presentation.feeling.feeling_history.screens.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.text.SimpleDateFormat
import java.util.Locale
import s8.FeelingHistory

/** The two lists of the feeling history: the notifications shown and the reminders scheduled. */
enum class FeelingHistoryCustomBarTypeEnum { NOTIFICATION, SCHECDULER }

/**
 * One formatter is shared by every card. It gives day/month/year and 24-hour time in the device
 * locale, fixed when the file is first loaded.
 */
private val format = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())

@Composable
fun NotificationHistoryItem(item: FeelingHistory) = HistoryCard(item.notificationType.name, format.format(item.date))

/**
 * The title joins the type and the status. The arrow and next date are added only when nextDate is
 * set, otherwise only the first date shows.
 */
@Composable
fun SchedulerHistoryItem(item: FeelingHistory) = HistoryCard(
    "${item.notificationType.name} · ${item.status.name}",
    format.format(item.date) + (item.nextDate?.let { " → " + format.format(it) } ?: ""),
)

@Composable
private fun HistoryCard(title: String, dates: String) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title)
            Text(dates)
        }
    }
}
