package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.domain.usecase.kids.CheckInKidsUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsReservationsUseCase
import br.com.velrerix.presentation.kids.screens.reservation.KidsReservationViewModel
import org.koin.core.definition.Definition

/**
 * Gets the Application along with the check-in and reservation-list use cases; all three must be
 * bound in the container.
 */
internal val KidsReservationViewModelDefinition: Definition<KidsReservationViewModel> = {
    KidsReservationViewModel(
        app = get<Application>(),
        checkInKidsUseCase = get<CheckInKidsUseCase>(),
        getKidsReservationsUseCase = get<GetKidsReservationsUseCase>()
    )
}
