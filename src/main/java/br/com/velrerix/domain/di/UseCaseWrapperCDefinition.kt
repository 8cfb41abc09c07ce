/*
 * Builds a UseCaseWrapperC for Koin. Its newsRepository is resolved by type from the calling
 * scope, and the lookup parameters go unused.
 */
package br.com.velrerix.domain.di

import j7.UseCaseWrapperC
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UseCaseWrapperCDefinition : Function2<Scope, ParametersHolder, UseCaseWrapperC> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UseCaseWrapperC {
        return UseCaseWrapperC(
            newsRepository = scope.get()
        )
    }
}
