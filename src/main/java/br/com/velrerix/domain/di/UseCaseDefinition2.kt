/*
 * Builds a LastPreachesUseCase from the scope's HomeRepository and a count read from the Koin
 * property home.pro.totalLastPreaches.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preaches.LastPreachesUseCase
import repository.HomeRepository

internal data object UseCaseDefinition2: Function2<Scope, ParametersHolder, LastPreachesUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LastPreachesUseCase {
        // Falls back to "0", giving 0 when the property is absent; a non-numeric value such as
        // "ten" makes toInt throw NumberFormatException.
        val totalLastPreaches = scope.getProperty("home.pro.totalLastPreaches", "0").toInt()
        return LastPreachesUseCase(
            scope.get<HomeRepository>(),
            totalLastPreaches
        )
    }
}
