/*
 * Builds KidsCheckoutViewModel with arguments filled by type, so getKidsCheckoutListUseCase
 * receives the GetKidsCheckoutInfoUseCase binding and createCheckoutUseCase receives the
 * CheckOutKidsUseCase binding.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.CheckOutKidsUseCase
import br.com.velrerix.domain.usecase.kids.GetKidsCheckoutInfoUseCase
import br.com.velrerix.presentation.kids.screens.check_out.KidsCheckoutViewModel
import org.koin.core.definition.Definition

internal val KidsCheckoutViewModelDefinition: Definition<KidsCheckoutViewModel> = {
    KidsCheckoutViewModel(
        getKidsCheckoutListUseCase = get<GetKidsCheckoutInfoUseCase>(),
        createCheckoutUseCase = get<CheckOutKidsUseCase>()
    )
}
