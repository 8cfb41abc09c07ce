/*
 * Koin definition function that builds a ProfileChatViewModel from a single scope lookup.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.profile.chat.page.ProfileChatViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileChatViewModelDefinition : Function2<Scope, ParametersHolder, ProfileChatViewModel> {
    /**
     * The dependency's type is inferred from the constructor, and passed parameters are ignored.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) = ProfileChatViewModel(scope.get())
}
