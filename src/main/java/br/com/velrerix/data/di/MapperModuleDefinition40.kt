/*
 * Creates a ContextSource from a new CreditCardRepositoryWrapper over a freshly built
 * CreditCardSource, together with the Android Context resolved from the Koin scope. A Context must
 * be available to that scope.
 */
package br.com.velrerix.data.di

import android.content.Context
import j4.ContextSource
import j4.CreditCardSource
import o3.CreditCardRepositoryWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition40 : Function2<Scope, ParametersHolder, ContextSource> {
    /**
     * The CreditCardSource here is constructed inline, so it is not the instance
     * MapperModuleDefinition41 would provide.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ContextSource =
        ContextSource(
            creditCardRepositoryWrapper =
                CreditCardRepositoryWrapper(
                    block = CreditCardSource(),
                ),
            context = scope.get<Context>(clazz = Context::class, qualifier = null, parameters = null),
        )
}
