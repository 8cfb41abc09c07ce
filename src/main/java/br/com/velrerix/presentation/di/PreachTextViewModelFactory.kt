/*
 * Builds a PreachTextViewModel from a Preach passed by the caller; nothing is taken from the Koin
 * scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.presentation.preach.pages.preach_detail.preach_text.PreachTextViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreachTextViewModelFactory : (Scope, ParametersHolder) -> PreachTextViewModel {

    /**
     * The Preach must be the first parameter.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreachTextViewModel =
        PreachTextViewModel(
            /* preach = */ params.elementAt<Preach>(0, Preach::class)
        )

}
