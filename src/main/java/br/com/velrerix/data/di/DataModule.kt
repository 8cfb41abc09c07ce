/*
 * Registers the payment stack in Koin as singletons: a PaymentService built by ServiceFactory, a
 * PaymentMapper, and a PaymentRepository from PaymentRepositoryDefinition.
 */
package br.com.velrerix.data.di

import app.service.ServiceFactory
import br.com.velrerix.data.network.service.PaymentService
import org.koin.dsl.module
import paymentmapper.PaymentMapper
import repository.PaymentRepository

val dataModule = module {
    single { ServiceFactory.create(PaymentService::class.java) }
    single { PaymentMapper() }
    // Bound to the PaymentRepository type, so consumers ask Koin for that type.
    single<PaymentRepository>(definition = PaymentRepositoryDefinition)
}
