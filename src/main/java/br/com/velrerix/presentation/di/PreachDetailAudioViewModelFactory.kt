/*
 * Builds a PreachDetailAudioViewModel from the Preach passed by the caller and the
 * PreachAudioRepository in the Koin scope.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.presentation.preach.pages.preach_detail.preach_audio.PreachDetailAudioViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preach.PreachAudioRepository

internal object PreachDetailAudioViewModelFactory : (Scope, ParametersHolder) -> PreachDetailAudioViewModel {

    /**
     * The Preach must be the first parameter; without it the lookup fails.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreachDetailAudioViewModel =
        PreachDetailAudioViewModel(
            /* preach = */ params.elementAt<Preach>(0, Preach::class),

            /* repository = */ scope.get<PreachAudioRepository>()
        )

}
