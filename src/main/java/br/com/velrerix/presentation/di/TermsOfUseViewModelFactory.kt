/*
 * Builds a TermsOfUseViewModel whose only dependency, the TermsOfUseRepository, is resolved from
 * the Koin scope; caller parameters are ignored.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.termsofuse.TermsOfUseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import termsofuse.TermsOfUseRepository

internal object TermsOfUseViewModelFactory : (Scope, ParametersHolder) -> TermsOfUseViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): TermsOfUseViewModel =
        TermsOfUseViewModel(
            /* termsOfUseRepository = */ scope.get<TermsOfUseRepository>()
        )

}
