package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.kids.screens.guardians.form.KidsGuardiansFormViewModel
import f7.GetGuardianFormDataUseCase
import f7.GuardianSaveUseCase
import f7.GuardianValidateUseCase
import org.koin.core.definition.Definition

/**
 * Arguments are named, so save, form-data and validate use cases may be listed in any order; all
 * three must be bound.
 */
internal val KidsGuardiansFormViewModelDefinition: Definition<KidsGuardiansFormViewModel> = {
    KidsGuardiansFormViewModel(
        guardianSaveUseCase = get<GuardianSaveUseCase>(),
        getGuardianFormDataUseCase = get<GetGuardianFormDataUseCase>(),
        guardianValidateUseCase = get<GuardianValidateUseCase>()
    )
}
