/*
 * Builds a UseCaseWrapperA for Koin. Its newsRepository is resolved by type from the calling
 * scope, and the lookup parameters go unused.
 */
package br.com.velrerix.domain.di

import j7.UseCaseWrapperA
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseWrapperADefinition : Function2<Scope, ParametersHolder, UseCaseWrapperA> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UseCaseWrapperA {
        return UseCaseWrapperA(
            newsRepository = scope.get()
        )
    }
}
