/*
 * Constructs a MemberChatUseCase with the repository the Koin scope holds for that type, leaving
 * the ParametersHolder unused.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.member.MemberChatUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object MemberChatUseCaseDefinition : (Scope, ParametersHolder) -> MemberChatUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): MemberChatUseCase = MemberChatUseCase(
        repository = scope.get(),
    )
}
