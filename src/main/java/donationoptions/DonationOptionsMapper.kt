/*
 * Splits the donation types by their highlight flag, keeping their order, and adds the bank
 * accounts from a second repository call.
 */
package donationoptions

import br.com.velrerix.domain.model.donation.DonationOptions
import repository.BankAccountRepository

/** Builds the donation screen's options: highlighted types apart from the other projects, and the bank accounts. */
class DonationOptionsMapper(private val bankAccountRepository: BankAccountRepository) {
    suspend fun getOptions(): DonationOptions {
        val (highlights, projects) = bankAccountRepository.getDonationTypes().partition { it.highlight }
        return DonationOptions(highlights, projects, bankAccountRepository.getBankAccounts())
    }
}
