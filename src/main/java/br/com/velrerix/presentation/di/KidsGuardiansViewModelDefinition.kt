package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.kids.screens.guardians.main_screen.KidsGuardiansViewModel
import f7.GetKidsGuardiansUseCase
import org.koin.core.definition.Definition

/**
 * Takes no parameters; only the guardians-list use case is resolved from the container.
 */
internal val KidsGuardiansViewModelDefinition: Definition<KidsGuardiansViewModel> = {
    KidsGuardiansViewModel(
        getKidsGuardiansUseCase = get<GetKidsGuardiansUseCase>()
    )
}
