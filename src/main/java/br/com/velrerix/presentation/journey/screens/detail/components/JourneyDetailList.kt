/*
 * A lazy column that renders JourneyDetailStageItem once per stage of the trail, composing only
 * the rows on screen.
 */
package br.com.velrerix.presentation.journey.screens.detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.velrerix.domain.model.journey.JourneyTrail
import br.com.velrerix.presentation.journey.screens.detail.JourneyDetailStageItem

/** The trail's stages, one under another; no trail, no stages. */
@Composable
fun JourneyDetailList(trail: JourneyTrail?, modifier: Modifier = Modifier) {
    LazyColumn(modifier) {
        // Each stage sits in its own Column; null stages fall back to an empty list.
        items(trail?.stages.orEmpty()) { stage -> Column { JourneyDetailStageItem(stage) } }
    }
}
