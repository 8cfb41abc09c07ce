/*
 * Creates a LocalSource whose addressMapper is a MapperWrapper around the ItemMapper fetched from
 * the Koin scope. Resolution fails when no ItemMapper definition is available to that scope.
 */
package br.com.velrerix.data.di

import j4.ItemMapper
import j4.LocalSource
import o3.MapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition34 : Function2<Scope, ParametersHolder, LocalSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): LocalSource =
        LocalSource(
            addressMapper =
                MapperWrapper(
                    block = scope.get<ItemMapper>(clazz = ItemMapper::class, qualifier = null, parameters = null),
                ),
        )
}
