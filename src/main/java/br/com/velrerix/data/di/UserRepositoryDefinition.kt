package br.com.velrerix.data.di

import app.payment.mapper.CreditCardEntityMapper
import app.payment.mapper.CreditCardMapper
import br.com.velrerix.data.data_sources.user.UserRemoteDataSourceImpl
import br.com.velrerix.data.repository.UserRepositoryImpl
import mapper.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repository.UserRepository as UserRepository2

/**
 * Builds the user repository with a remote data source whose client is resolved from the scope;
 * parameters are ignored, and its two card mappers are created fresh on each resolution.
 */
internal object UserRepositoryDefinition : (Scope, ParametersHolder) -> UserRepository2 {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UserRepository2 {
        return UserRepositoryImpl(
            UserRemoteDataSourceImpl(scope.get()),
            creditCardEntityMapper = CreditCardEntityMapper(),
            creditCardListEntityMapper = ItemListMapper(CreditCardMapper())
        )
    }
}
