package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.termsofuse.TermsOfUseDataSourceImpl
import br.com.velrerix.data.repository.TermsOfUseRepositoryImpl
import kotlinx.coroutines.u0_2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.TermsOfUseRepository

/**
 * Builds the terms of use repository from a remote data source and the same u0_2.b() value used by
 * the other repositories.
 */
internal object TermsOfUseRepositoryDefinition : (Scope, ParametersHolder) -> TermsOfUseRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TermsOfUseRepository {
        return TermsOfUseRepositoryImpl(
            TermsOfUseDataSourceImpl(scope.get()),
            u0_2.b()
        )
    }
}
