/*
 * Builds a HomeProViewModel2 for Koin, injecting the app update repository resolved from the scope
 * by type; any parameters passed in are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.home.pro.HomeProViewModel2
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeProViewModel2Factory : Function2<Scope, ParametersHolder, HomeProViewModel2> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): HomeProViewModel2 {
        // The repository instance is whatever the scope's definition of that type provides.
        return HomeProViewModel2(
            appUpdateRepository = scope.get()
        )
    }
}
