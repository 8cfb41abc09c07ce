/*
 * Builds KidsGuardiansFormViewModel from three guardian use cases resolved by type.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.kids.screens.guardians.form.KidsGuardiansFormViewModel
import br.com.velrerix.domain.usecase.kids.guardian.UpdateGuardianUseCase
import br.com.velrerix.domain.usecase.kids.guardian.GuardianSaveUseCase
import br.com.velrerix.domain.usecase.kids.guardian.DefineMainGuardianUseCase
import org.koin.core.definition.Definition

/**
 * The createGuardianUseCase argument is filled by the GuardianSaveUseCase binding, and the update
 * and main-guardian arguments take their same-named use cases; no runtime parameters are read.
 */
internal val KidsGuardiansFormViewModelDefinition: Definition<KidsGuardiansFormViewModel> = {
    KidsGuardiansFormViewModel(
        createGuardianUseCase = get<GuardianSaveUseCase>(),
        updateGuardianUseCase = get<UpdateGuardianUseCase>(),
        defineMainGuardianUseCase = get<DefineMainGuardianUseCase>()
    )
}
