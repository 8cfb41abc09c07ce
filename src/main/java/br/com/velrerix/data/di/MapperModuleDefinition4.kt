/*
 * Builds an ItemRepositoryWrapper purely from new objects and ignores the Koin scope and
 * parameters. Its local side is an ItemListMapper over a Country. Its remote side is a
 * PagedListMapper that pairs a PagingStrategy with an ItemListMapper over a complete
 * ItemRepository.
 */
package br.com.velrerix.data.di

import c4.Country
import c4.Region
import o3.CreditCardRepositoryWrapper
import o3.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import t4.ItemRepository
import t4.ItemRepositoryWrapper
import t4.LocalDataStore
import y3.PagedListMapper
import y3.PagingStrategy

object MapperModuleDefinition4 : Function2<Scope, ParametersHolder, ItemRepositoryWrapper> {
    /**
     * The inner ItemRepository repeats the construction in MapperModuleDefinition3 instead of
     * resolving one from the scope. It is therefore a separate instance from whatever
     * ItemRepository the container supplies. Each call creates three distinct Country objects: one
     * for the outer local side, one inside Region, and one for the inner remote wrapper.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ItemRepositoryWrapper =
        ItemRepositoryWrapper(
            localSource = ItemListMapper(block = Country()),
            remoteSource =
                PagedListMapper(
                    pagingStrategy = PagingStrategy(),
                    itemListRepository =
                        ItemListMapper(
                            block =
                                ItemRepository(
                                    localSource =
                                        CreditCardRepositoryWrapper(
                                            block =
                                                Region(
                                                    itemListMapper = ItemListMapper(block = Country()),
                                                ),
                                        ),
                                    remoteSource = CreditCardRepositoryWrapper(block = Country()),
                                    searchSource = CreditCardRepositoryWrapper(block = LocalDataStore()),
                                ),
                        ),
                ),
        )
}
