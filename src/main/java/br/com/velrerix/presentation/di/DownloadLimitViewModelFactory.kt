/*
 * Builds a DownloadLimitViewModel for Koin with one dependency resolved from the scope by its
 * declared type. Parameters passed at injection time are not read.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.download.fragments.download_limit.DownloadLimitViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DownloadLimitViewModelFactory : (Scope, ParametersHolder) -> DownloadLimitViewModel {
    override fun invoke(scope: Scope, _parameters: ParametersHolder): DownloadLimitViewModel {
        return DownloadLimitViewModel(
            scope.get(),
        )
    }
}
