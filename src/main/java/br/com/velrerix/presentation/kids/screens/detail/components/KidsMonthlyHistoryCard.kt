/*
 * Shows a kid's classroom stays inside a CustomCard titled with the history section's text. Each
 * stay takes two lines: a bold day header, then the classroom with its in and out times.
 * Formatting of both is left to KidsDetailViewModel.
 */
package br.com.velrerix.presentation.kids.screens.detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.ClassroomHistory
import br.com.velrerix.presentation.kids.screens.detail.KidsDetailViewModel
import br.com.velrerix.presentation.kids.screens.detail.widget.CustomCard

/** The kid's stays in the classrooms: the day, the classroom and the hours in and out. Nothing when there are none. */
@Composable
fun KidsMonthlyHistoryCard(history: List<ClassroomHistory>?, viewModel: KidsDetailViewModel) {
    // Returning early also skips the spacer, so an empty history leaves no gap.
    if (history.isNullOrEmpty()) return
    Spacer(modifier = Modifier.height(8.dp))
    CustomCard(
        title = stringResource(R.string.kids_detail_history_section),
        content = {
            history.forEach { stay ->
                Column(modifier = Modifier.padding(top = 8.dp)) {
                    // A check-in the view model can't format shows as "-".
                    Text(text = viewModel.formatDateHeader(stay.checkIn) ?: "-", fontWeight = FontWeight.Bold)
                    // Each missing piece becomes "-" on its own. Example: classroom "Room A", a
                    // check-in time of 09:00 and no check-out give "Room A | 09:00 - -".
                    Text(
                        text = "${stay.classroom ?: "-"} | ${viewModel.extractTime(stay.checkIn) ?: "-"} - ${viewModel.extractTime(stay.checkOut) ?: "-"}",
                        fontSize = 14.sp,
                        color = colorResource(R.color.on_surface_variant),
                    )
                }
            }
        },
    )
}
