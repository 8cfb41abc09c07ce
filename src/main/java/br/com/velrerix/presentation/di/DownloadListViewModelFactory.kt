/*
 * Builds a DownloadListViewModel from one DownloadListParams the caller passes and five use cases.
 * Four of the use cases come from the Koin scope. DownloadHomeFlowUseCase is created here on every
 * call around the scope's DownloadRepository, the same way DownloadHomeViewModelFactory does, so
 * the two view models never receive the same instance.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.fragments.download_list.DownloadListParams
import br.com.velrerix.presentation.download.fragments.download_list.DownloadListViewModel
import repositories.DownloadRepository
import br.com.velrerix.domain.usecase.download.CountDownloadFlowUseCase
import br.com.velrerix.domain.usecase.download.DownloadHomeFlowUseCase
import br.com.velrerix.domain.usecase.download.ListCategoriesFlowUseCase
import br.com.velrerix.domain.usecase.download.ListDownloadsFlowUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import br.com.velrerix.domain.usecase.search.SaveSearchUseCase

internal object DownloadListViewModelFactory : (Scope, ParametersHolder) -> DownloadListViewModel {

    /**
     * Only parameter index 0 is read, and the call fails if the caller did not pass a
     * DownloadListParams there.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DownloadListViewModel =
        DownloadListViewModel(
            /* params = */ params.elementAt<DownloadListParams>(0, DownloadListParams::class),

            /* listDownloadsFlowUseCase = */ scope.get<ListDownloadsFlowUseCase>(),

            /* countDownloadFlowUseCase = */ scope.get<CountDownloadFlowUseCase>(),

            /* listCategoriesFlowUseCase = */ scope.get<ListCategoriesFlowUseCase>(),

            /* downloadHomeFlowUseCase = */ DownloadHomeFlowUseCase(
                scope
                    .get<DownloadRepository>()
            ),

            /* saveSearchUseCase = */ scope.get<SaveSearchUseCase>()
        )

}
