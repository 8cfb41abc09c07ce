/*
 * Builds KidsGuardiansViewModel with only the DeleteGuardianUseCase, resolved by type; the
 * definition takes no parameters from the caller.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.kids.screens.guardians.main_screen.KidsGuardiansViewModel
import br.com.velrerix.domain.usecase.kids.guardian.DeleteGuardianUseCase
import org.koin.core.definition.Definition

internal val KidsGuardiansViewModelDefinition: Definition<KidsGuardiansViewModel> = {
    KidsGuardiansViewModel(
        deleteGuardianUseCase = get<DeleteGuardianUseCase>()
    )
}
