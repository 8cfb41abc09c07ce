/*
 * Builds a HomeProViewModel for Koin from the home, share and update-user use cases and the
 * application, all resolved from the scope, with no call-time parameters read.
 */
package br.com.velrerix.presentation.di

import android.content.Context
import br.com.velrerix.presentation.home.pro.HomeProViewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeProViewModelDefinition : Function2<Scope, ParametersHolder, HomeProViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeProViewModel {
        // The AppUpdateManager is not taken from Koin but created through the Play Core factory
        // from the scoped Context each time this definition runs.
        return HomeProViewModel(
            homeUseCase = scope.get(),
            shareUseCase = scope.get(),
            updateUserUseCase = scope.get(),
            appUpdateManager = AppUpdateManagerFactory.create(scope.get<Context>()),
            application = scope.get(),
        )
    }
}
