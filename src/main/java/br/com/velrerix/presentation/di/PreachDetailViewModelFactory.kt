/*
 * Builds a PreachDetailViewModel from a preach id passed by the caller, plus two use cases, the
 * settings repository and the Application taken from the Koin scope.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.presentation.preach.pages.preach_detail.PreachDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preach.GetPreachAudioUseCase
import preach.GetPreachDetailUseCase
import p7.AppSettingsRepository

internal object PreachDetailViewModelFactory : (Scope, ParametersHolder) -> PreachDetailViewModel {

    /**
     * The id is read as an Int at index 0, so the caller must pass it first. Every other argument
     * comes from the scope, which must define each of those types.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PreachDetailViewModel =
        PreachDetailViewModel(
            /* preachId = */ params.elementAt<Int>(0, Int::class),

            /* getPreachDetailUseCase = */ scope.get<GetPreachDetailUseCase>(),

            /* getPreachAudioUseCase = */ scope.get<GetPreachAudioUseCase>(),

            /* appSettingsRepository = */ scope.get<AppSettingsRepository>(),

            /* application = */ scope.get<Application>()
        )

}
