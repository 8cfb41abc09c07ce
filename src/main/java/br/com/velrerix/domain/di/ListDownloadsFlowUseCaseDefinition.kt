/*
 * Builds a ListDownloadsFlowUseCase for Koin. Its downloadRepository is resolved by type from the
 * calling scope, and any parameters passed at lookup are ignored.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import br.com.velrerix.domain.usecase.download.ListDownloadsFlowUseCase

internal object ListDownloadsFlowUseCaseDefinition : Function2<Scope, ParametersHolder, ListDownloadsFlowUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ListDownloadsFlowUseCase {
        return ListDownloadsFlowUseCase(
            downloadRepository = scope.get()
        )
    }
}
