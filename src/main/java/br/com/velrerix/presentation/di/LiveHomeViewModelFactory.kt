/*
 * Builds a LiveHomeViewModel from two use cases resolved in the Koin scope, two
 * CreditCardRepositoryWrapper objects assembled here, and the Application. Both wrappers start
 * from the resources of the Android context held by Koin. The first nests them inside
 * ResourceProvider, MapperWrapper and LiveMapper, while the second wraps a ResourceProvider
 * directly. No caller parameters are read.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.presentation.live.home.LiveHomeViewModel
import app.live.usecase.GetLiveHomeUseCase
import app.live.usecase.GetReactionUseCase
import mapper.LiveMapper
import mapper.ResourceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import mapper.CreditCardRepositoryWrapper
import mapper.MapperWrapper

internal object LiveHomeViewModelFactory : (Scope, ParametersHolder) -> LiveHomeViewModel {

    /**
     * androidContext() is called once per wrapper, so each wrapper gets its own ResourceProvider.
     * It requires Koin to have been started with an Android context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LiveHomeViewModel =
        LiveHomeViewModel(
            /* getLiveHomeUseCase = */ scope.get<GetLiveHomeUseCase>(),

            /* getReactionUseCase = */ scope.get<GetReactionUseCase>(),

            CreditCardRepositoryWrapper(
                LiveMapper(
                    MapperWrapper(
                        ResourceProvider(
                            scope
                                .androidContext()
                                .resources
                        )
                    )
                )
            ),

            CreditCardRepositoryWrapper(
                ResourceProvider(
                    scope
                        .androidContext()
                        .resources
                )
            ),

            /* application = */ scope.get<Application>()
        )

}
