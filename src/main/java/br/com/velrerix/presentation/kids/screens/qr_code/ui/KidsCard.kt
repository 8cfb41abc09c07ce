/*
 * Renders one kid's card, with a circular 42 dp photo and bold name in a row and a "start - end |
 * room" line beneath, where formatTime cuts each time to hours and minutes.
 */
package br.com.velrerix.presentation.kids.screens.qr_code.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.velrerix.presentation.base.compose.widgets.custom_image_view.CustomProfileImageView

@Composable
public fun KidsCard(cardItem: KidCardUI, modifier: Modifier = Modifier) {
    // If startDate ends "T09:30:00", endDate ends "T11:00:00" and room is "Room 2", this reads
    // "09:30 - 11:00 | Room 2"; times that can't be parsed leave blanks, as in " -  | Room 2".
    val description = formatTime(cardItem.startDate) + " - " + formatTime(cardItem.endDate) + " | " + cardItem.room
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The border uses the surface color, which is also Surface's default background,
                // so the ring blends into the card around the photo.
                CustomProfileImageView(
                    photo = cardItem.photo,
                    shape = CircleShape,
                    size = 42.dp,
                    borderWidth = 2.dp,
                    borderColor = MaterialTheme.colors.surface
                )
                // A null name falls back to "-".
                Text(
                    text = cardItem.name ?: "-",
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Black
                )
            }
            Text(text = description)
        }
    }
}

// Extracts "HH:mm" from an ISO-like date-time string ("...THH:mm:ss")
fun formatTime(time: String?): String {
    // Null, empty or whitespace-only input returns "" before any splitting.
    if (time.isNullOrBlank()) return ""
    // Input without a "T" separator or a ":" in its time, such as "2024-01-01", yields "".
    val parts = time.split("T").getOrNull(1).orEmpty().split(":")
    // "09:30:00" splits into three parts and yields "09:30", dropping the seconds; "09" alone is
    // one part and yields "".
    return if (parts.size > 1) "${parts[0]}:${parts[1]}" else ""
}
