/*
 * Builds a DownloadHomeViewModel whose use case is constructed here around the DownloadRepository
 * from the scope, rather than resolved as a scope definition.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.fragments.download_home.DownloadHomeViewModel
import repositories.DownloadRepository
import br.com.velrerix.domain.usecase.download.DownloadHomeFlowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadHomeViewModelFactory : (Scope, ParametersHolder) -> DownloadHomeViewModel {

    /**
     * The parameters are ignored, and each call creates a new DownloadHomeFlowUseCase instance.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadHomeViewModel =
        DownloadHomeViewModel(
            /* downloadHomeFlowUseCase = */ DownloadHomeFlowUseCase(
                scope
                    .get<DownloadRepository>()
            )
        )

}
