package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.CreateKidsReservationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CreateKidsReservationUseCase with its repository resolved from the scope; reservation
 * details are never taken from injection parameters here.
 */
internal object CreateKidsReservationUseCaseDefinition : (Scope, ParametersHolder) -> CreateKidsReservationUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CreateKidsReservationUseCase {
        return CreateKidsReservationUseCase(repository = scope.get())
    }
}
