/*
 * Registers one app-wide UserSessionStore and the splash and password-confirmation view models in
 * Koin.
 */
package br.com.velrerix.presentation.di

import k7.UserSessionStore
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val presentationModule = module {
    single { UserSessionStore() }
    viewModel(definition = BaseSplashViewModelDefinition)
    viewModel(definition = ConfirmPasswordViewModelDefinition)
}
