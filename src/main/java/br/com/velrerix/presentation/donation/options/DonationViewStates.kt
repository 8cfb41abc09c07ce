/*
 * Binding extensions that switch the donation options screen between its loading, error, empty and
 * main content containers, and that show or hide the account, highlight and projects groups. Each
 * of the four state functions shows one container and hides the other three, so after any of them
 * exactly one container is visible.
 */
package br.com.velrerix.presentation.donation.options

import app.binding.ticket.FragmentDonationsBinding as DonationOptionsBinding

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.extensions.hide
import br.com.velrerix.presentation.base.extensions.show

fun DonationOptionsBinding.hideAccountGroup() {
    donationGrpAccount.hide()
}

fun DonationOptionsBinding.hideHighlightGroup() {
    donationGrpHighlight.hide()
}

fun DonationOptionsBinding.showContent() {
    loadState.viewContainerLoad.hide()
    errorState.viewContainerError.hide()
    emptyState.viewContainerEmpty.hide()
    donationViewContainerMain.show()
}

fun DonationOptionsBinding.hideProjectsGroup() {
    donationGrpProjects.hide()
}

fun DonationOptionsBinding.showAccountGroup() {
    donationGrpAccount.show()
}

fun DonationOptionsBinding.showEmptyState() {
    emptyState.viewContainerEmpty.show()

    loadState.viewContainerLoad.hide()
    donationViewContainerMain.hide()
    errorState.viewContainerError.hide()

    // The empty state always shows this fixed donation text, while the error state takes its text
    // from the caller.
    emptyState.emptyText.setText(R.string.donation_type_empty_text)
}

fun DonationOptionsBinding.showErrorState(errorMessage: String) {
    loadState.viewContainerLoad.hide()
    donationViewContainerMain.hide()
    emptyState.viewContainerEmpty.hide()

    errorState.viewContainerError.show()
    errorState.errorText.setText(errorMessage)
}

fun DonationOptionsBinding.showHighlightGroup() {
    donationGrpHighlight.show()
}

fun DonationOptionsBinding.showLoadingState() {
    loadState.viewContainerLoad.show()

    donationViewContainerMain.hide()
    errorState.viewContainerError.hide()
    emptyState.viewContainerEmpty.hide()
}

fun DonationOptionsBinding.showProjectsGroup() {
    donationGrpProjects.show()
}
