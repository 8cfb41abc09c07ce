/*
 * Builds ChangeEmailTokenViewModel from two x6 types bound in the container, plus a token String
 * that the caller must pass as the first definition parameter because it is not looked up by type.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.settings.change_email.token.ChangeEmailTokenViewModel
import org.koin.core.definition.Definition
import x6.ChangeEmailTokenRepository
import x6.ChangeEmailUseCase

internal val ChangeEmailTokenViewModelDefinition: Definition<ChangeEmailTokenViewModel> = { (token: String) ->
    ChangeEmailTokenViewModel(
        repository = get<ChangeEmailTokenRepository>(),
        changeEmailUseCase = get<ChangeEmailUseCase>(),
        token = token
    )
}
