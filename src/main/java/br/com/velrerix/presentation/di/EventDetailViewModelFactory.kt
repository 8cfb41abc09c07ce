/*
 * Builds an EventDetailViewModel for Koin. It takes the event id from the caller's parameters and
 * resolves the repositories and use cases from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.pages.detail.EventDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventDetailViewModelFactory : Function2<Scope, ParametersHolder, EventDetailViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventDetailViewModel {
        // eventId is read as the first positional parameter, so the call site must pass the Int id
        // first; each remaining argument is looked up by type in the scope.
        return EventDetailViewModel(
            eventId = parametersHolder.component1<Int>(),
            eventInfoRepository = scope.get(),
            userUseCase = scope.get(),
            emptyUseCase = scope.get(),
            appSettingsRepository = scope.get()
        )
    }
}
