/*
 * Builds an EventCalendarViewModel whenever Koin asks for one, resolving its list-event use case
 * from the given scope; any parameters passed to it are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.event.fragments.event_calendar.EventCalendarViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EventCalendarViewModelFactory : Function2<Scope, ParametersHolder, EventCalendarViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): EventCalendarViewModel {
        // scope.get() looks up the dependency by the constructor parameter's declared type, so the
        // scope must hold a definition of that type.
        return EventCalendarViewModel(listEventUseCase = scope.get())
    }
}
