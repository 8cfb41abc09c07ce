/*
 * Creates a UserSessionStore from the donationRepository resolved in the Koin scope, ignoring any
 * parameters passed with the request.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.UserSessionStore

private object UserSessionStoreDefinition : (Scope, ParametersHolder) -> UserSessionStore {
    override fun invoke(scope: Scope, params: ParametersHolder): UserSessionStore {
        return UserSessionStore(donationRepository = scope.get())
    }
}
