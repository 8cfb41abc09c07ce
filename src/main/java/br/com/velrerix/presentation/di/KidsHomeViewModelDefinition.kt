/*
 * Builds KidsHomeViewModel, where getKidsListUseCase receives the GetKidsHomeDataUseCase binding
 * and getKidsConfigUseCase receives the GetKidsConfigUseCase binding, both resolved by type.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.GetKidsConfigUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsHomeDataUseCase
import br.com.velrerix.presentation.kids.screens.home.KidsHomeViewModel
import org.koin.core.definition.Definition

internal val KidsHomeViewModelDefinition: Definition<KidsHomeViewModel> = {
    KidsHomeViewModel(
        getKidsListUseCase = get<GetKidsHomeDataUseCase>(),
        getKidsConfigUseCase = get<GetKidsConfigUseCase>()
    )
}
