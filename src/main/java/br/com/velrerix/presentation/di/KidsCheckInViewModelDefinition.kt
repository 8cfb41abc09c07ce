package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.CheckInKidsUseCase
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
        createKidsReservationUseCase = get<CreateKidsReservationUseCase>(),
        checkInKidsUseCase = get<CheckInKidsUseCase>(),
        printKidsTagUseCase = get<PrintKidsTagUseCase>()
    )
}
