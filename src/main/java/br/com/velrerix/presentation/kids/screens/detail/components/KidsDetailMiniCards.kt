/*
 * Shows a child's details as four equal-width cards in a two-by-two grid. KidsDetailMiniCards
 * turns its nullable inputs into display text (formatted birthdate, age string, dash fallbacks).
 * It passes each value, with a title resource and an icon, to KidsDetailMiniCardItem, which draws
 * one rounded card with a title above an icon-and-text line. No state is kept, so all text is
 * rebuilt on each recomposition.
 */
package br.com.velrerix.presentation.kids.screens.detail.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.DateFormatter
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/**
 * The modifier has no default, so callers must supply one; here it carries weight(1F) so that
 * sibling cards split a row's width evenly.
 */
@Composable
fun KidsDetailMiniCardItem(
    modifier: Modifier,
    title: String,
    @DrawableRes icon: Int,
    content: String,
) {
    // Size and placement come only from the caller's modifier, while the corner shape follows the
    // theme's large shape.
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
            )

            Row(modifier = Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                // The icon has a null content description, so accessibility services read only the
                // title and content texts.
                Icon(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.on_surface_variant),
                )

                // The icon and this text share the on_surface_variant color, so both sit visually
                // below the title.
                Text(
                    text = content,
                    modifier = Modifier.padding(start = 4.dp),
                    color = colorResource(R.color.on_surface_variant),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
        }
    }
}

@Composable
internal fun KidsDetailMiniCards(
    birthdate: String?,
    gender: String,
    age: Int?,
    classroom: String?,
    modifier: Modifier = Modifier,
) {
    // Each row holds two weighted cards with an 8dp spacer between them, so the cards take equal
    // halves of the width left after the gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // first row.
        Row {
            // birthday
            KidsDetailMiniCardItem(
                modifier = Modifier.weight(1F),
                title = stringResource(R.string.kids_detail_birthday),
                icon = R.drawable.ic_menu_donation,
                content = DateFormatter.format("dd/MM/yyyy", birthdate) ?: "-",
            )

            Spacer(modifier = Modifier.width(8.dp))

            // gender
            KidsDetailMiniCardItem(
                modifier = Modifier.weight(1F),
                title = stringResource(R.string.kids_detail_gender),
                icon = R.drawable.ic_menu_kids,
                content = gender,
            )
        }

        // Gap between the two rows, matching the 8dp horizontal gap between cards.
        Spacer(modifier = Modifier.height(8.dp))

        // second row.
        Row {
            // A null age is formatted as 0 rather than falling back to a dash like the other
            // cards.
            val ageText = stringResource(id = R.string.kids_age_text, age ?: 0)
            // Only when age is exactly 1 is the final character removed, which expects the plural
            // ending to be the string's last character; for ages 0, 2 or null the text stays as
            // formatted.
            val ageTextWithoutPlural = if (age == 1) ageText.dropLast(1) else ageText

            // age
            KidsDetailMiniCardItem(
                modifier = Modifier.weight(1F),
                title = stringResource(R.string.kids_detail_age),
                icon = R.drawable.ic_menu_diary,
                content = ageTextWithoutPlural,
            )

            Spacer(modifier = Modifier.width(8.dp))

            // classroom
            KidsDetailMiniCardItem(
                modifier = Modifier.weight(1F),
                title = stringResource(R.string.kids_detail_classroom),
                icon = R.drawable.ic_menu_business,
                content = classroom ?: "-",
            )
        }
    }
}
