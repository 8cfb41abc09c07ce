/*
 * Creates a FeelingContentViewModel for Koin from the injection parameters alone. The caller must
 * pass a FeelingTypePresentation as the first parameter, and nothing is taken from the scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.content.FeelingContentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeelingContentViewModelFactory : (Scope, ParametersHolder) -> FeelingContentViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeelingContentViewModel {
        return FeelingContentViewModel(
            parameters.elementAt(0, FeelingTypePresentation::class),
        )
    }
}
