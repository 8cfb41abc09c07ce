/*
 * Builds a UseCaseWrapperB for Koin. Its newsRepository is resolved by type from the calling
 * scope, and the lookup parameters go unused.
 */
package br.com.velrerix.domain.di

import j7.UseCaseWrapperB
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseWrapperBDefinition : Function2<Scope, ParametersHolder, UseCaseWrapperB> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UseCaseWrapperB {
        return UseCaseWrapperB(
            newsRepository = scope.get()
        )
    }
}
