/*
 * Koin definition that exposes InstitutionalPageRepositoryImpl as a ChurchRepository. Its single
 * constructor argument is resolved from the scope, with the looked-up type inferred from that
 * parameter.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.repository.InstitutionalPageRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repositories.ChurchRepository

internal object InstitutionalPageRepositoryDefinition : (Scope, ParametersHolder) -> ChurchRepository {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ChurchRepository {
        return InstitutionalPageRepositoryImpl(
            scope.get()
        )
    }
}
