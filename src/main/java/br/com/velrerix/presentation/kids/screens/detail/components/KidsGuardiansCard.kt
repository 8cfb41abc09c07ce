/*
 * Shows a card listing a kid's guardians, each with a phone button, and a header action that opens
 * the full guardians screen. Tapping a phone button calls the view model's openWhatsAppChat with
 * that guardian's cellphone and the current Android context. The chevron passes the kid to the
 * guardians route through KidsNavigation under the KID argument key. The composable keeps no state
 * of its own and works only from its parameters.
 */
package br.com.velrerix.presentation.kids.screens.detail.components

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.detail.KidsDetailViewModel
import br.com.velrerix.presentation.kids.screens.detail.widget.CustomCard
import br.com.velrerix.presentation.kids.screens.guardians.components.GuardianItem

@Composable
fun KidsGuardiansCard(
    kid: Kid?,
    viewModel: KidsDetailViewModel,
    navHostController: NavHostController,
    modifier: Modifier = Modifier
) {
    // If the kid or its relatives list is null, nothing is drawn at all. An empty list still draws
    // the titled card with no rows.
    kid?.relatives?.let { relatives ->
        CustomCard(
            modifier = modifier,
            title = stringResource(R.string.kids_detail_guardians_section),
            content = {
                relatives.forEach { guardian ->
                    GuardianItem(
                        modifier = Modifier.clip(MaterialTheme.shapes.medium),
                        guardian = guardian
                    ) {
                        // The context is read here in composable scope because onClick is not
                        // composable and cannot read LocalContext itself.
                        val context = LocalContext.current
                        // A guardian with no cellphone still gets the button; "-" is passed to
                        // openWhatsAppChat instead of null.
                        IconButton(
                            onClick = { viewModel.openWhatsAppChat(guardian.cellphone ?: "-", context) }
                        ) {
                            // A null contentDescription gives screen readers no label for this
                            // button.
                            Icon(imageVector = Icons.Filled.Phone, contentDescription = null)
                        }
                    }
                }
            }
        ) {
            // This lambda fills CustomCard's trailing slot, so the navigation button belongs to
            // the card as a whole rather than to any guardian row.
            IconButton(
                onClick = { KidsNavigation.KidsGuardiansRoute.handOver(navHostController, KidsNavigation.KidArgs.KID.key(), kid) }
            ) {
                Icon(imageVector = Icons.Filled.ChevronRight, contentDescription = null)
            }
        }
    }
}
