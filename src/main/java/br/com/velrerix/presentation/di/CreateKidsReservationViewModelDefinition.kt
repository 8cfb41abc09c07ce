/*
 * Builds CreateKidsReservationViewModel from the Application and two kids use cases, all resolved
 * by type from the container; if any of those bindings is absent, Koin fails when this definition
 * runs.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.domain.usecase.kids.GetKidAvailableClassroomsUseCase
import br.com.velrerix.domain.usecase.kids.CreateReservationUseCase
import br.com.velrerix.presentation.kids.screens.create_reservation.CreateKidsReservationViewModel
import org.koin.core.definition.Definition

internal val CreateKidsReservationViewModelDefinition: Definition<CreateKidsReservationViewModel> = {
    CreateKidsReservationViewModel(
        application = get<Application>(),
        getKidAvailableClassroomsUseCase = get<GetKidAvailableClassroomsUseCase>(),
        createReservationUseCase = get<CreateReservationUseCase>()
    )
}
