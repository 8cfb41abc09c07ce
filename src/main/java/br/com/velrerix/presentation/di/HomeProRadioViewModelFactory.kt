/*
 * Gives Koin a new HomeProRadioViewModel on every call; it has no constructor arguments, so the
 * scope and parameters are not used.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.home.pro.HomeProRadioViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeProRadioViewModelFactory : Function2<Scope, ParametersHolder, HomeProRadioViewModel> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder,
    ): HomeProRadioViewModel {
        return HomeProRadioViewModel()
    }
}
