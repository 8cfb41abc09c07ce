package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.termsofuse.TermsOfUseDataSourceImpl
import br.com.velrerix.data.repository.TermsOfUseRepositoryImpl
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import termsofuse.TermsOfUseRepository

/**
 * Builds the terms of use repository from a remote data source and the IO dispatcher.
 */
internal object TermsOfUseRepositoryDefinition : (Scope, ParametersHolder) -> TermsOfUseRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TermsOfUseRepository {
        return TermsOfUseRepositoryImpl(
            TermsOfUseDataSourceImpl(scope.get()),
            Dispatchers.IO
        )
    }
}
