package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.GetKidsReservationListUseCase
import br.com.velrerix.domain.usecase.kids.CreateKidsReservationUseCase
import br.com.velrerix.domain.usecase.kids.PrintKidsTagUseCase
import br.com.velrerix.presentation.kids.screens.check_in.KidsCheckInViewModel
import org.koin.core.definition.Definition

/**
 * Shares CreateKidsReservationUseCase, CheckInKidsUseCase and PrintKidsTagUseCase with other kids
 * definitions; each is resolved here by type.
 */
internal val KidsCheckInViewModelDefinition: Definition<KidsCheckInViewModel> = {
    KidsCheckInViewModel(
        getKidAvailableClassroomsUseCase = get<CreateKidsReservationUseCase>(),
        getKidsReservationListUseCase = get<GetKidsReservationListUseCase>(),
        createCheckInUseCase = get<PrintKidsTagUseCase>()
    )
}
