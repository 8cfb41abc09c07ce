/*
 * Creates a FeelingPrayDialogViewModel for Koin. Injection parameters must arrive in order: an Int
 * at index 0, then a FeelingTypePresentation at index 1. A fresh FeelingTypeMapper and one
 * dependency resolved from the scope complete the constructor.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.entities.FeelingTypePresentation
import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayDialogViewModel
import feeling.FeelingTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeelingPrayDialogViewModelFactory : (Scope, ParametersHolder) -> FeelingPrayDialogViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): FeelingPrayDialogViewModel {
        return FeelingPrayDialogViewModel(
            parameters.elementAt(0, Int::class),
            parameters.elementAt(1, FeelingTypePresentation::class),
            FeelingTypeMapper(),
            scope.get(),
        )
    }
}
