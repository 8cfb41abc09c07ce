package uistate

import androidx.compose.runtime.mutableStateMapOf
import availability.KidAvailability
import br.com.velrerix.domain.model.kids.Classroom
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.KidCheckout
import br.com.velrerix.domain.model.kids.KidsReservation
import br.com.velrerix.presentation.kids.screens.qr_code.ui.KidCardUI

/**
 * The check-in screen: today's reservations, the kids without one, the classroom chosen for each kid (by the
 * kid's resource), the reservations checked and what each kid can have.
 */
data class KidsCheckInUiState(
    val kidsReservations: List<KidsReservation> = emptyList(),
    val kids: List<Kid> = emptyList(),
    val selectedClassrooms: MutableMap<String?, Classroom?> = mutableStateMapOf(),
    val selectedReservations: MutableMap<String?, Boolean> = mutableStateMapOf(),
    val kidAvailabilities: MutableMap<Int, KidAvailability> = mutableStateMapOf(),
)

/** The checkout screen: the kids checked in so far loaded, how many there are, the ones checked, their cards. */
data class KidsCheckoutUiState(
    val checkouts: List<KidCheckout> = emptyList(),
    val offset: Int = 0,
    val total: Int = 0,
    val selected: MutableMap<Int?, Boolean> = mutableStateMapOf(),
    val cards: List<KidCardUI> = emptyList(),
)
