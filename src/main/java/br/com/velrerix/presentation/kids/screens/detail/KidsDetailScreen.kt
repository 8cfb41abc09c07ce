/*
 * Shows one kid's details as a vertically scrolling list of five cards, all built from a single
 * Kid value. When kid is null, nothing is composed. The navigation controller and view model are
 * only handed on to the child cards: the guardians card gets both, and the monthly history card
 * gets the view model.
 */
package br.com.velrerix.presentation.kids.screens.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.KidsRestrictions
import br.com.velrerix.presentation.kids.screens.detail.components.KidsDetailMainInfo
import br.com.velrerix.presentation.kids.screens.detail.components.KidsGuardiansCard
import br.com.velrerix.presentation.kids.screens.detail.components.KidsMonthlyHistoryCard
import br.com.velrerix.presentation.kids.screens.detail.components.KidsRestrictionsCard
import br.com.velrerix.presentation.kids.screens.detail.components.KidsDetailMiniCards

@Composable
fun KidsDetailScreen(navHostController: NavHostController, viewModel: KidsDetailViewModel, kid: Kid?) {

    // A null kid leaves the screen empty, with no placeholder or loading state.
    kid?.let {
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(16.dp),
        ) {

            item {
                KidsDetailMainInfo(kid = kid)
            }

            item {
                // A null gender falls back to the R.string.empty resource, so stringResource
                // always gets a valid resource id.
                KidsDetailMiniCards(
                    kid.birthdate,
                    stringResource(kid.gender?.stringResource ?: R.string.empty),
                    kid.age,
                    kid.className
                )
            }

            item {
                KidsGuardiansCard(kid, viewModel, navHostController)
            }

            // Copies six Kid fields into a KidsRestrictions value, so this card takes that type
            // instead of the whole Kid.
            item {
                KidsRestrictionsCard(
                    KidsRestrictions(
                        showPhoto = kid.showPhoto,
                        foodRestrictions = kid.foodRestrictions,
                        allergies = kid.allergies,
                        specialNeeds = kid.specialNeeds,
                        observations = kid.observations,
                        canGoAlone = kid.canGoAlone
                    )
                )
            }

            item {
                KidsMonthlyHistoryCard(kid.classroomHistory, viewModel)
            }
        }
    }
}
