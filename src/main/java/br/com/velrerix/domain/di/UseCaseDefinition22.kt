/*
 * Koin factory function for GetSubgroupByCodeUseCase: invoke asks the scope for a
 * SubgroupRepository and passes it to the constructor, and an unregistered repository makes the
 * lookup throw.
 */
package br.com.velrerix.domain.di

import br.com.velrerix.domain.usecase.subgroup.GetSubgroupByCodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.SubgroupRepository

internal data object UseCaseDefinition22 :
    Function2<Scope, ParametersHolder, GetSubgroupByCodeUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSubgroupByCodeUseCase {
        return GetSubgroupByCodeUseCase(
            scope.get<SubgroupRepository>()
        )
    }
}
