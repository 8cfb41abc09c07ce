/*
 * Returns a new CardMapper built with no arguments, and ignores the Koin scope and the parameters
 * passed to the definition.
 */
package br.com.velrerix.data.di

import j4.CardMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition31 : Function2<Scope, ParametersHolder, CardMapper> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CardMapper = CardMapper()
}
