/*
 * Creates a SessionManager, passing one argument positionally that is resolved from the Koin scope
 * by its inferred type.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.SessionManager

private object SessionManagerDefinition : (Scope, ParametersHolder) -> SessionManager {
    override fun invoke(scope: Scope, params: ParametersHolder): SessionManager = SessionManager(scope.get())
}
