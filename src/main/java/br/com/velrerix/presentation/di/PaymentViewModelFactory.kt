/*
 * Builds a PaymentViewModel from a PaymentOption and PaymentArgs passed by the caller, four
 * dependencies resolved from the Koin scope, and a credit card wrapper built inline. The wrapper
 * chain puts CreditCardGateway inside CreditCardMapper inside CreditCardRepositoryWrapper. It is
 * constructed fresh on every call and takes nothing from the scope.
 */
package br.com.velrerix.presentation.di

import android.app.Application
import br.com.velrerix.domain.usecase.user.UserUseCase
import br.com.velrerix.presentation.paymentnew.fragments.PaymentArgs
import br.com.velrerix.presentation.paymentnew.fragments.PaymentViewModel
import creditcard.CreditCardMapper
import donation.CardRepository
import donation.DonationPreferences
import gateway.CreditCardGateway
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.payment.model.PaymentOption
import wrapper.CreditCardRepositoryWrapper

internal object PaymentViewModelFactory : (Scope, ParametersHolder) -> PaymentViewModel {

    /**
     * The caller must pass the payment option at index 0 and the args at index 1, in that order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentViewModel =
        PaymentViewModel(
            /* paymentOption = */ params.elementAt<PaymentOption>(0, PaymentOption::class),

            /* paymentArgs = */ params.elementAt<PaymentArgs>(1, PaymentArgs::class),

            /* cardRepository = */ scope.get<CardRepository>(),

            /* userUseCase = */ scope.get<UserUseCase>(),

            /* donationPreferences = */ scope.get<DonationPreferences>(),

            /* creditCardRepositoryWrapper = */ CreditCardRepositoryWrapper(
                CreditCardMapper(
                    CreditCardGateway()
                )
            ),

            /* application = */ scope.get<Application>()
        )

}
