package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.domain.usecase.kids.CancelKidsReservationUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsReservationListUseCase
import br.com.velrerix.presentation.kids.screens.reservation.KidsReservationViewModel
import org.koin.core.definition.Definition

/**
 * Gets the Application along with the reservation-list and cancel use cases; all three must be
 * bound in the container.
 */
internal val KidsReservationViewModelDefinition: Definition<KidsReservationViewModel> = {
    KidsReservationViewModel(
        application = get<Application>(),
        getKidsReservationListUseCase = get<GetKidsReservationListUseCase>(),
        cancelKidsReservationUseCase = get<CancelKidsReservationUseCase>()
    )
}
