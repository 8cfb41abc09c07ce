/*
 * Builds a FeelingDialogViewModel for Koin. Two dependencies come from the scope by their
 * constructor types, and a new FeelingTypeMapper is created on every call instead of being shared.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.feeling.pages.main.FeelingDialogViewModel
import feeling.FeelingTypeMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FeelingDialogViewModelFactory : (Scope, ParametersHolder) -> FeelingDialogViewModel {
    override fun invoke(scope: Scope, _parameters: ParametersHolder): FeelingDialogViewModel {
        return FeelingDialogViewModel(
            scope.get(),
            scope.get(),
            FeelingTypeMapper(),
        )
    }
}
