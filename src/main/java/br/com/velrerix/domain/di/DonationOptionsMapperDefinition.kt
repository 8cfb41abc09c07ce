/*
 * Builds a DonationOptionsMapper for Koin, resolving its bankAccountRepository from the scope; a
 * missing binding makes scope.get() throw during this call.
 */
package br.com.velrerix.domain.di

import donationoptions.DonationOptionsMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object DonationOptionsMapperDefinition : (Scope, ParametersHolder) -> DonationOptionsMapper {
    override fun invoke(scope: Scope, params: ParametersHolder): DonationOptionsMapper = DonationOptionsMapper(bankAccountRepository = scope.get())
}
