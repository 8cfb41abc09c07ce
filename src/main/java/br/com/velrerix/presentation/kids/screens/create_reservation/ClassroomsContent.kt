/*
 * Builds the lazy-list content of the create-reservation screen: one card per kid in the form
 * state, each followed by a warning card or the classroom picker.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.kids.screens.create_reservation.components.ConnectClassComponent
import br.com.velrerix.presentation.kids.screens.create_reservation.components.NoClassroomConnectedToKidCard
import br.com.velrerix.presentation.kids.screens.create_reservation.components.NoClassroomsAvailableCard
import br.com.velrerix.presentation.kids.screens.create_reservation.components.ReservationCard
import br.com.velrerix.presentation.kids.screens.create_reservation.ui.ReservationWarnings
import model.ReservationFormState

/**
 * The member's kids on the chosen day: each one checked to be booked in the classroom chosen for it among
 * those it can still have, or why it can't be booked.
 */
internal fun ClassroomsContent(
    reservationUI: ReservationFormState,
    viewModel: CreateKidsReservationViewModel,
): LazyListScope.() -> Unit = {
    items(reservationUI.kids) { kid ->
        Column {
            // The tag shows the title of the classroom chosen for the kid, or the default label
            // until one is chosen.
            ReservationCard(
                photo = kid.photo,
                kidName = kid.fullName,
                checkBox = { KidReservationCheckbox(reservationUI, kid, viewModel) },
                classroomTag = reservationUI.kidClassrooms[kid.id]?.title
                    ?: stringResource(R.string.kids_select_classroom_default_item_label),
            )
            // The kid's warning picks what follows the card: no classroom for its age, already
            // booked, or, with no warning, the picker.
            when (reservationUI.kidAvailabilities[kid.id]?.warning) {
                ReservationWarnings.NoAvailableClassrooms -> NoClassroomsAvailableCard()
                ReservationWarnings.AlreadyBooked -> NoClassroomConnectedToKidCard()
                // The picker drops classrooms the kid is already booked in, matched by
                // resourceUri. Example: available A, B and C with B booked offers A and C.
                null -> ConnectClassComponent(
                    selectedClassroom = reservationUI.kidClassrooms[kid.id]?.title.orEmpty(),
                    onValueChange = KidClassroomSelected(viewModel, kid),
                    classrooms = kid.availableClassrooms.orEmpty()
                        .filter { classroom -> kid.bookedClassrooms.orEmpty().none { it.resourceUri == classroom.resourceUri } },
                )
            }
        }
    }
}
