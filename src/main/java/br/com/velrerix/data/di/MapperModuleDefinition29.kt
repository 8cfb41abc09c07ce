/*
 * Builds a new ItemMapper with no arguments each time Koin invokes this definition, and ignores
 * both the scope and the parameters.
 */
package br.com.velrerix.data.di

import j4.ItemMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition29 : Function2<Scope, ParametersHolder, ItemMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ItemMapper =
        ItemMapper()
}
