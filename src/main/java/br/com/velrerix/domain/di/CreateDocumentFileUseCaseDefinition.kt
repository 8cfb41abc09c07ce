/*
 * Koin factory for CreateDocumentFileUseCase: invoke builds a fresh instance and fills repository
 * with whatever the scope resolves for that parameter's type.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.profile.CreateDocumentFileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CreateDocumentFileUseCaseDefinition : (Scope, ParametersHolder) -> CreateDocumentFileUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CreateDocumentFileUseCase = CreateDocumentFileUseCase(
        repository = scope.get(),
    )
}
