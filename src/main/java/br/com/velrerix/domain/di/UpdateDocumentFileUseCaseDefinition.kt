/*
 * Koin definition for UpdateDocumentFileUseCase: each invoke constructs a new instance whose
 * repository is looked up in the supplied scope by type.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.profile.UpdateDocumentFileUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDocumentFileUseCaseDefinition : (Scope, ParametersHolder) -> UpdateDocumentFileUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): UpdateDocumentFileUseCase = UpdateDocumentFileUseCase(
        repository = scope.get(),
    )
}
