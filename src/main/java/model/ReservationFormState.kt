package model

import androidx.compose.runtime.mutableStateMapOf
import availability.KidAvailability
import br.com.velrerix.domain.model.kids.Classroom
import br.com.velrerix.domain.model.kids.Kid

/** The reservation form: the day, the member's kids, which are checked, the classroom chosen for each. */
data class ReservationFormState(
    val kids: List<Kid> = emptyList(),
    val selectedDate: String = "",
    val kidClassrooms: MutableMap<Int?, Classroom> = mutableStateMapOf(),
    val checkedKids: MutableMap<Int?, Boolean> = mutableStateMapOf(),
    val kidAvailabilities: MutableMap<Int, KidAvailability> = mutableStateMapOf(),
)
