/*
 * Creates a ChooseTertiaryGroupViewModel for Koin. The first and third arguments are resolved from
 * the scope by their declared types. The second is built fresh on every call, as a
 * CreditCardRepositoryWrapper around a new TertiaryGroupSearchMapper.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.tertiarygroup.ChooseTertiaryGroupViewModel
import mapper.ItemListMapper as CreditCardRepositoryWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.mapper2.TertiaryGroupSearchMapper

internal object ChooseTertiaryGroupViewModelFactory : (Scope, ParametersHolder) -> ChooseTertiaryGroupViewModel {
    override fun invoke(scope: Scope, _parameters: ParametersHolder): ChooseTertiaryGroupViewModel {
        return ChooseTertiaryGroupViewModel(
            scope.get(),
            CreditCardRepositoryWrapper(TertiaryGroupSearchMapper()),
            scope.get(),
        )
    }
}
