/*
 * Koin definition that exposes TertiaryGroupRepositoryImpl as a ReportRepository.
 */
package br.com.velrerix.data.di

import group.GroupLocalDataSourceImpl
import group.GroupRequestMapper
import group.GroupResponseMapper
import br.com.velrerix.data.repository.TertiaryGroupRepositoryImpl
import mapping.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.ReportRepository
import paging.PagedListMapper
import paging.PagingStrategy

internal object TertiaryGroupRepositoryDefinition : (Scope, ParametersHolder) -> ReportRepository {
    /**
     * Only the first argument is resolved from the scope, with its type inferred from that
     * constructor parameter. The paged GroupResponseMapper, the local data source and the request
     * mapper are created new on each invocation.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ReportRepository = TertiaryGroupRepositoryImpl(
        scope.get(),
        PagedListMapper(PagingStrategy(), ItemListMapper(GroupResponseMapper())),
        GroupLocalDataSourceImpl(),
        GroupRequestMapper(),
    )
}
