/*
 * Wraps one kid as a classroom-picked callback. Each call forwards the kid's id and the classroom,
 * which may be null, to setKidClassroom.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import br.com.velrerix.domain.model.kids.Classroom
import br.com.velrerix.domain.model.kids.Kid

internal class KidClassroomSelected(
    private val viewModel: CreateKidsReservationViewModel,
    private val kid: Kid,
) : (Classroom?) -> Unit {
    override fun invoke(classroom: Classroom?) {
        viewModel.setKidClassroom(kid.id, classroom)
    }
}
