/*
 * Koin definition that builds the accept-Jesus repository implementation, filling its single
 * service dependency from the calling scope.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.repository.AcceptJesusRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.AcceptJesusRepository

val AcceptJesusRepositoryDefinition: (Scope, ParametersHolder) -> AcceptJesusRepository = { scope, _ ->
    AcceptJesusRepositoryImpl(generalService = scope.get())
}
