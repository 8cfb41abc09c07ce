/*
 * Returns a new CreditCardSource built with no arguments, and ignores both the Koin scope and the
 * parameters passed in.
 */
package br.com.velrerix.data.di

import j4.CreditCardSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition41 : Function2<Scope, ParametersHolder, CreditCardSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): CreditCardSource = CreditCardSource()
}
