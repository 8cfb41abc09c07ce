/*
 * Builds a FeelingSuccessViewModel for Koin from a single injection parameter. The caller must
 * pass a FeelingSuccessPresentation at index 0, and no scope dependency is used.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessPresentation
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeelingSuccessViewModelFactory : (Scope, ParametersHolder) -> FeelingSuccessViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeelingSuccessViewModel {
        return FeelingSuccessViewModel(
            parameters.elementAt(0, FeelingSuccessPresentation::class),
        )
    }
}
