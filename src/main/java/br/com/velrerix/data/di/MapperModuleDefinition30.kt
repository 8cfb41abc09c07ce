/*
 * Returns a new ContactSource built with no arguments, and ignores the Koin scope and the
 * parameters passed to the definition.
 */
package br.com.velrerix.data.di

import j4.ContactSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MapperModuleDefinition30 : Function2<Scope, ParametersHolder, ContactSource> {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ContactSource = ContactSource()
}
