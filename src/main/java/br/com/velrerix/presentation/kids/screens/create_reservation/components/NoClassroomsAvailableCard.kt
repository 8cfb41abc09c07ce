/*
 * Renders a fixed card with one bold, centered 24sp line of text from a string resource, using the
 * theme's surface and onSurface colors.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.velrerix.R

/**
 * Takes no arguments and holds no state, so every call draws the same content; the caller decides
 * when it appears.
 */
@Composable
fun NoClassroomsAvailableCard() {
    Surface(
        modifier = Modifier.padding(
            vertical = 4.dp,
            horizontal = 12.dp,
        ),
        color = MaterialTheme.colors.surface,
    ) {
        // Padding stacks: 12dp outside the Surface, 12dp inside the Column and 8dp on the Text, so
        // the text sits 32dp in from each side of its parent.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
        ) {
            Text(
                text = stringResource(R.string.there_are_no_vacancies_available),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = MaterialTheme.colors.onSurface,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                textAlign = TextAlign.Center
            )
        }
    }
}
