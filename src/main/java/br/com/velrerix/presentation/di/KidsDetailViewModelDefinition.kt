/*
 * Builds KidsDetailViewModel with the single GetKidDetailUseCase resolved from the container by
 * type; it takes no runtime parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.GetKidDetailUseCase
import br.com.velrerix.presentation.kids.screens.detail.KidsDetailViewModel
import org.koin.core.definition.Definition

internal val KidsDetailViewModelDefinition: Definition<KidsDetailViewModel> = {
    KidsDetailViewModel(
        getKidDetailUseCase = get<GetKidDetailUseCase>()
    )
}
