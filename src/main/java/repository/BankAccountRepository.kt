/*
 * Two suspend reads that return plain lists, with no Result wrapper around them.
 */
package repository

import br.com.velrerix.domain.model.donation.BankAccount
import br.com.velrerix.domain.model.donation.DonationType

/** The church's donation types and bank accounts. */
interface BankAccountRepository {
    suspend fun getDonationTypes(): List<DonationType>
    suspend fun getBankAccounts(): List<BankAccount>
}
