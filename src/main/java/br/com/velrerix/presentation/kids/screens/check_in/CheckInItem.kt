/*
 * Picks the check-in card for one row of a list that mixes reservations and kids. A reservation's
 * card offers only its booked classroom, nothing to choose, and takes its checkbox from
 * ReservationCheckbox. A kid's card lets the member pick among its available classrooms. The pick
 * is stored in the view model under the kid's resource URI, and any availability warning for the
 * kid's id is shown. Items of any other type render nothing.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.KidsReservation
import br.com.velrerix.presentation.kids.screens.check_in.components.KidCheckInCard
import uistate.KidsCheckInUiState

/**
 * The card of the item at index: a reservation, checked to check its kid in its classroom, or a kid
 * without one, whose classroom is chosen among those available today.
 */
@Composable
internal fun checkInItem(items: List<Any>, model: KidsCheckInViewModel, index: Int, checkInUI: KidsCheckInUiState) {
    // index must be within items, or the lookup throws.
    when (val item = items[index]) {
        is KidsReservation -> KidCheckInCard(
            photo = item.child?.photo,
            fullName = item.child?.fullName,
            selectedClassroomName = item.classroom?.title.orEmpty(),
            onSelectClassroom = {},
            checkBox = { ReservationCheckbox(checkInUI, item, model)() },
            availableClassrooms = listOfNotNull(item.classroom),
            expanded = false,
            selectClassLabelMessage = stringResource(R.string.kids_select_classroom_default_item_label),
        )

        is Kid -> KidCheckInCard(
            photo = item.photo,
            fullName = item.fullName,
            selectedClassroomName = checkInUI.selectedClassrooms[item.resourceUri]?.title.orEmpty(),
            onSelectClassroom = { model.setSelectedClassroom(item.resourceUri, it) },
            availableClassrooms = item.availableClassrooms.orEmpty(),
            warning = checkInUI.kidAvailabilities[item.id]?.warning?.let { stringResource(it.message) }.orEmpty(),
            selectClassLabelMessage = stringResource(R.string.kids_select_classroom_default_item_label),
        )
    }
}
