/*
 * Supplies Koin with a SubgroupRepository by handing the resolved GroupService and a new
 * SubgroupResponseMapper to SubgroupRepositoryImpl; the ParametersHolder argument is not used.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.network.service.GroupService
import br.com.velrerix.data.repository.SubgroupRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.SubgroupRepository
import subgroup.SubgroupResponseMapper

internal object SubgroupRepositoryDefinition : Function2<Scope, ParametersHolder, SubgroupRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubgroupRepository {
        return SubgroupRepositoryImpl(
            scope.get<GroupService>(),
            SubgroupResponseMapper()
        )
    }
}
