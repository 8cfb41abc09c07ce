/*
 * Builds KidsNewViewModel with CreateKidUseCase and UpdateKidUseCase resolved by type; both
 * bindings must exist in the container, or resolution fails when this definition runs.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.CreateKidUseCase
import br.com.velrerix.domain.usecase.kids.UpdateKidUseCase
import br.com.velrerix.presentation.kids.screens.new_.KidsNewViewModel
import org.koin.core.definition.Definition

internal val KidsNewViewModelDefinition: Definition<KidsNewViewModel> = {
    KidsNewViewModel(
        createKidUseCase = get<CreateKidUseCase>(),
        updateKidUseCase = get<UpdateKidUseCase>()
    )
}
