/*
 * Shows the other kids who share a guardian as one row per kid inside the shared titled card.
 * Nothing is drawn when the list is null or empty.
 */
package br.com.velrerix.presentation.kids.screens.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.presentation.kids.screens.detail.widget.CustomCard
import br.com.velrerix.presentation.kids.screens.new_.components.userField

@Composable
fun KidsWithSameGuardianCard(kidsWithSameGuardian: List<Kid>?, modifier: Modifier) {
    // Returning early skips both the spacer and the card, so a null or empty list leaves no gap in
    // the caller's layout.
    if (kidsWithSameGuardian.isNullOrEmpty()) return

    // The spacer is emitted into the caller's layout ahead of the card, so the 8 dp gap appears
    // only when the card does.
    Spacer(modifier = Modifier.height(8.dp))

    CustomCard(
        modifier = modifier,
        title = stringResource(id = R.string.kids_detail_same_guardian_section),
        content = {
            kidsWithSameGuardian.forEach {
                // Rows follow list order, and a kid listed twice is shown twice.
                SameGuardianItem(kid = it)
            }
        }
    )

}

@Composable
fun SameGuardianItem(kid: Kid) {
    // Each row has a fixed height of 64 dp, fills the card's width and has the surface colour
    // behind it.
    userField(
        modifier = Modifier
            .height(64.dp)
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface),
        photo = kid.photo,
        name = kid.fullName,
        placeholder = { UserPlaceholder() },
    )
}
