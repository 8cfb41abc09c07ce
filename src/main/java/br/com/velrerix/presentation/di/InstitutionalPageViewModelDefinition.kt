/*
 * Koin factory that builds an InstitutionalPageViewModel from a menu use case resolved without a
 * qualifier and the application, both taken from the scope; no parameters are read.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.institutionalpage.InstitutionalPageViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object InstitutionalPageViewModelDefinition : Function2<Scope, ParametersHolder, InstitutionalPageViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InstitutionalPageViewModel {
        return InstitutionalPageViewModel(
            menuUseCase = scope.get(),
            application = scope.get(),
        )
    }
}
