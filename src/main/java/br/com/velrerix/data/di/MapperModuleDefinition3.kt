/*
 * Assembles an ItemRepository entirely from objects it constructs itself, without reading the Koin
 * scope or parameters, so each call produces a separate object graph.
 */
package br.com.velrerix.data.di

import c4.Country
import c4.Region
import o3.CreditCardRepositoryWrapper
import o3.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import t4.ItemRepository
import t4.LocalDataStore

object MapperModuleDefinition3 : Function2<Scope, ParametersHolder, ItemRepository> {
    /**
     * Three CreditCardRepositoryWrapper instances fill the local, remote and search slots. The
     * local wrapper nests a Region over an ItemListMapper with its own Country, which is a
     * different object from the Country given to the remote wrapper.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ItemRepository =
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
        )
}
