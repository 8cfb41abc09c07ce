/*
 * Builds LiveDetailAcceptJesusViewModel from the v6 AcceptJesusUseCase and the Application, both
 * resolved by type; the named arguments make their written order irrelevant.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.presentation.live.detail.acceptjesus.LiveDetailAcceptJesusViewModel
import org.koin.core.definition.Definition
import v6.AcceptJesusUseCase

internal val LiveDetailAcceptJesusViewModelDefinition: Definition<LiveDetailAcceptJesusViewModel> = {
    LiveDetailAcceptJesusViewModel(
        acceptJesusUseCase = get<AcceptJesusUseCase>(),
        app = get<Application>(),
    )
}
