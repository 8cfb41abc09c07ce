/*
 * Builds UpdateMemberProfileUseCase for Koin by resolving repository from the scope; the
 * ParametersHolder is ignored, so values passed with parametersOf have no effect.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.member.UpdateMemberProfileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateMemberProfileUseCaseDefinition : (Scope, ParametersHolder) -> UpdateMemberProfileUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateMemberProfileUseCase = UpdateMemberProfileUseCase(
        repository = scope.get(),
    )
}
