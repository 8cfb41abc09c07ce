/*
 * Creates a LiveDetailViewModel for Koin. A LiveChannelUI must be passed as parameter 0, and three
 * dependencies come from the scope by type. An AndroidResourceWrapper is built over the resources
 * of the Koin Android context, so that context must have been registered.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.live.LiveChannelUI
import br.com.velrerix.presentation.live.detail.LiveDetailViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mapper.ResourceProvider as AndroidResourceWrapper

internal object LiveDetailViewModelFactory : (Scope, ParametersHolder) -> LiveDetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LiveDetailViewModel {
        return LiveDetailViewModel(
            parameters.elementAt(0, LiveChannelUI::class),
            scope.get(),
            AndroidResourceWrapper(scope.androidContext().resources),
            scope.get(),
            scope.get(),
        )
    }
}
