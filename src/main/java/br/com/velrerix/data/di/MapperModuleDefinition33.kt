/*
 * Returns a new AddressSource built with no arguments, and ignores the Koin scope and the
 * parameters passed to the definition.
 */
package br.com.velrerix.data.di

import j4.AddressSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition33 : Function2<Scope, ParametersHolder, AddressSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): AddressSource = AddressSource()
}
