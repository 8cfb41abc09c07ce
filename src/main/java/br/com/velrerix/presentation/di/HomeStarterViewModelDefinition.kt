/*
 * Builds a HomeStarterViewModel for Koin, taking session, settings, user, app update, home and
 * feeling-sync dependencies from the scope and ignoring any call-time parameters.
 */
package br.com.velrerix.presentation.di

import android.content.Context
import br.com.velrerix.domain.di.homeMenuAltQualifier
import br.com.velrerix.domain.di.homeMenuQualifier
import br.com.velrerix.presentation.home.starter.HomeStarterViewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeStarterViewModelDefinition : Function2<Scope, ParametersHolder, HomeStarterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeStarterViewModel {
        // Each menu use case is resolved by its qualifier, so bindings registered under
        // homeMenuQualifier and homeMenuAltQualifier must both exist or Koin fails to create this
        // view model; the AppUpdateManager is built from the scoped Context through Play Core.
        return HomeStarterViewModel(
            sessionManager = scope.get(),
            appSettingsRepository = scope.get(),
            menuUseCase = scope.get(homeMenuQualifier),
            menuAltUseCase = scope.get(homeMenuAltQualifier),
            userUseCase = scope.get(),
            appUpdateManager = AppUpdateManagerFactory.create(scope.get<Context>()),
            appUpdateRepository = scope.get(),
            application = scope.get(),
            homeRepository = scope.get(),
            feelingSyncUseCase = scope.get(),
        )
    }
}
