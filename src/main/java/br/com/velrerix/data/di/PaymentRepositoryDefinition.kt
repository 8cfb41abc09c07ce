/*
 * Koin definition that builds the payment repository from a remote data source and a mapper.
 */
package br.com.velrerix.data.di

import br.com.velrerix.data.data_sources.pendingpayment.PaymentRemoteDataSourceImpl
import br.com.velrerix.data.repository.PaymentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import paymentmapper.PaymentMapper
import repository.PaymentRepository

/**
 * The mapper is resolved from the scope by explicit type rather than built here. A PaymentMapper
 * must therefore be registered in Koin, or resolution fails.
 */
val PaymentRepositoryDefinition: (Scope, ParametersHolder) -> PaymentRepository = { scope, _ ->
    PaymentRepositoryImpl(
        paymentRemoteDataSource = PaymentRemoteDataSourceImpl(service = scope.get()),
        paymentMapper = scope.get<PaymentMapper>()
    )
}
