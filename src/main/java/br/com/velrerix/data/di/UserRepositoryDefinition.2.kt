package br.com.velrerix.data.di

import br.com.velrerix.data.repository.UserRepositoryImpl
import mapper.ItemListMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payment.mapper.CreditCardEntityMapper
import app.payment.mapper.CreditCardMapper
import repository.UserRepository

/**
 * Both scope and parameters are ignored: this repository needs nothing from Koin, and its two
 * mappers are created fresh on each resolution.
 */
val UserRepositoryDefinition: (Scope, ParametersHolder) -> UserRepository = { _, _ ->
    UserRepositoryImpl(
        creditCardEntityMapper = CreditCardEntityMapper(),
        creditCardListEntityMapper = ItemListMapper(CreditCardMapper())
    )
}
