/*
 * Builds BaseSplashViewModel from the bound UserSessionStore and the login.required property,
 * which defaults to "true" and is true only when it reads "true" in any letter case.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.base.activity.BaseSplashViewModel
import k7.UserSessionStore
import org.koin.core.definition.Definition

internal val BaseSplashViewModelDefinition: Definition<BaseSplashViewModel> = {
    val isLoginRequired = getProperty("login.required", "true").toBoolean()
    BaseSplashViewModel(
        isLoginRequired = isLoginRequired,
        userSessionStore = get<UserSessionStore>()
    )
}
