/*
 * Builds a BankAccountDonationMapper for Koin, taking its bankAccountRepository from the scope by
 * that parameter's type; the passed parameters are ignored.
 */
package br.com.velrerix.domain.di

import donation.BankAccountDonationMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object BankAccountDonationMapperDefinition : (Scope, ParametersHolder) -> BankAccountDonationMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): BankAccountDonationMapper {
        return BankAccountDonationMapper(bankAccountRepository = scope.get())
    }
}
