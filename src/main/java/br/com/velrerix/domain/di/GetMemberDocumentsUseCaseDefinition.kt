/*
 * Creates GetMemberDocumentsUseCase for Koin by resolving repository from the scope; a failed
 * resolution surfaces as an exception from scope.get() inside invoke.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.profile.GetMemberDocumentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMemberDocumentsUseCaseDefinition : (Scope, ParametersHolder) -> GetMemberDocumentsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): GetMemberDocumentsUseCase = GetMemberDocumentsUseCase(
        repository = scope.get(),
    )
}
