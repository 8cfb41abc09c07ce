/*
 * Creates a FeelingGoodViewModel for Koin using only what the caller injects. A
 * FeelingTypePresentation must be supplied at parameter index 0, and the scope is never consulted.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.good.FeelingGoodViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeelingGoodViewModelFactory : (Scope, ParametersHolder) -> FeelingGoodViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeelingGoodViewModel {
        return FeelingGoodViewModel(
            parameters.elementAt(0, FeelingTypePresentation::class),
        )
    }
}
