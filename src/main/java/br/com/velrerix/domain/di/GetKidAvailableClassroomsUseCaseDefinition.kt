/*
 * Supplies a Koin definition as an object that is a plain function type, so it fits wherever a
 * (Scope, ParametersHolder) lambda is expected.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.kids.GetKidAvailableClassroomsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds GetKidAvailableClassroomsUseCase with its repository resolved from the scope; reservation
 * details are never taken from injection parameters here.
 */
internal object GetKidAvailableClassroomsUseCaseDefinition : (Scope, ParametersHolder) -> GetKidAvailableClassroomsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetKidAvailableClassroomsUseCase {
        // params is ignored, and only the repository is resolved from the scope, by its declared
        // type.
        return GetKidAvailableClassroomsUseCase(repository = scope.get())
    }
}
