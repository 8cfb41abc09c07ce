package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.GetKidsReservationListUseCase
import br.com.velrerix.domain.usecase.kids.GetKidAvailableClassroomsUseCase
import br.com.velrerix.domain.usecase.kids.CreateCheckInUseCase
import br.com.velrerix.presentation.kids.screens.check_in.KidsCheckInViewModel
import org.koin.core.definition.Definition

/**
 * Shares GetKidAvailableClassroomsUseCase, GetKidsReservationListUseCase and CreateCheckInUseCase with other kids
 * definitions; each is resolved here by type.
 */
internal val KidsCheckInViewModelDefinition: Definition<KidsCheckInViewModel> = {
    KidsCheckInViewModel(
        getKidAvailableClassroomsUseCase = get<GetKidAvailableClassroomsUseCase>(),
        getKidsReservationListUseCase = get<GetKidsReservationListUseCase>(),
        createCheckInUseCase = get<CreateCheckInUseCase>()
    )
}
