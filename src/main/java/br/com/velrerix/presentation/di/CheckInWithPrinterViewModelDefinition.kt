/*
 * Builds CheckInWithPrinterViewModel with the CreateCheckInUseCase resolved by type, so that use
 * case must be bound in the container before this definition can resolve.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.CreateCheckInUseCase
import br.com.velrerix.presentation.kids.screens.check_in_with_printer.CheckInWithPrinterViewModel
import org.koin.core.definition.Definition

internal val CheckInWithPrinterViewModelDefinition: Definition<CheckInWithPrinterViewModel> = {
    CheckInWithPrinterViewModel(
        createCheckInUseCase = get<CreateCheckInUseCase>()
    )
}
