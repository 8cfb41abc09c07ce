/*
 * Builds KidsNotificationViewModel with the GetKidsNotificationUseCase resolved by type; nothing
 * is taken from the caller's definition parameters.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.usecase.kids.GetKidsNotificationUseCase
import br.com.velrerix.presentation.kids.screens.notification.KidsNotificationViewModel
import org.koin.core.definition.Definition

internal val KidsNotificationViewModelDefinition: Definition<KidsNotificationViewModel> = {
    KidsNotificationViewModel(
        getKidsNotificationUseCase = get<GetKidsNotificationUseCase>()
    )
}
