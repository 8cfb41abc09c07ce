/*
 * Builds a RefreshNomenclatureUseCase for Koin. Its repository is resolved by type from the
 * calling scope, and any parameters passed at lookup are ignored.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.nomenclature.RefreshNomenclatureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RefreshNomenclatureUseCaseDefinition : Function2<Scope, ParametersHolder, RefreshNomenclatureUseCase> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): RefreshNomenclatureUseCase {
        return RefreshNomenclatureUseCase(
            repository = scope.get()
        )
    }
}
