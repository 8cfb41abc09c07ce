/*
 * Creates a CardListSource whose cardMapper is an ItemListMapper wrapping the CardMapper resolved
 * from the Koin scope.
 */
package br.com.velrerix.data.di

import j4.CardListSource
import j4.CardMapper
import o3.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A CardMapper must be resolvable when this runs, or the scope lookup fails before any
 * CardListSource exists.
 */
object MapperModuleDefinition32 : Function2<Scope, ParametersHolder, CardListSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CardListSource =
        CardListSource(
            cardMapper =
                ItemListMapper(
                    block = scope.get<CardMapper>(clazz = CardMapper::class, qualifier = null, parameters = null),
                ),
        )
}
