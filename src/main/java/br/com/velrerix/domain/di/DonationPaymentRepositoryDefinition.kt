/*
 * Creates a DonationPaymentRepository around the paymentRepository resolved from the Koin scope,
 * with the lookup type inferred from the named constructor argument.
 */
package br.com.velrerix.domain.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.DonationPaymentRepository

private object DonationPaymentRepositoryDefinition : (Scope, ParametersHolder) -> DonationPaymentRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): DonationPaymentRepository {
        return DonationPaymentRepository(paymentRepository = scope.get())
    }
}
