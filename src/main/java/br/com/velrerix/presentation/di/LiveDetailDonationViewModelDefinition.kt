/*
 * Koin definition function that builds a LiveDetailDonationViewModel from five scope lookups and
 * one formatter made here.
 */
package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.live.detail.donation.LiveDetailDonationViewModel
import donation.DonationFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LiveDetailDonationViewModelDefinition : Function2<Scope, ParametersHolder, LiveDetailDonationViewModel> {
    /**
     * The second argument is a new DonationFormatter on each call rather than a lookup. The other
     * five take their types from their constructor positions.
     */
    override fun invoke(scope: Scope, it: ParametersHolder) =
        LiveDetailDonationViewModel(
            scope.get(),
            DonationFormatter(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
