/*
 * Click handler for check-in: when the printer module is enabled it sends the kid cards to the
 * printer screen, and otherwise it creates the check-in directly through the view model.
 */
package br.com.velrerix.presentation.kids.screens.check_in

import androidx.navigation.NavHostController

internal class CheckInButtonClick(
    private val viewModel: KidsCheckInViewModel,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.isPrinterModuleEnabled()) {
            val kidCards = viewModel.buildKidCardList()

            // Keys each card's kidResource to its lessonResource, with null read as empty. Cards
            // that share a key keep only the last card's value, so two cards with null kidResource
            // leave a single "" entry.
            val kidQrCodeIdentifications = kidCards.associate { kidCard ->
                val name = kidCard.kidResource ?: ""
                val photo = kidCard.lessonResource ?: ""
                name to photo
            }

            openPrinterScreen(navHostController, kidQrCodeIdentifications, kidCards)
        } else {
            viewModel.createCheckIn()
        }
    }
}
