/*
 * Fetches donation types and bank accounts and builds domain objects only after a success check. A
 * missing body gives an empty list rather than an error.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.domain.model.donation.BankAccount
import br.com.velrerix.domain.model.donation.DonationType
import repository.BankAccountRepository
import retrofit2.HttpException

/** The church's donation types and bank accounts from the donation service; a failed answer throws HttpException. */
class DonationRepositoryImpl(private val donationService: DonationService) : BankAccountRepository {
    override suspend fun getDonationTypes(): List<DonationType> {
        val response = donationService.getDonationTypes()
        // isSuccessful means a 2xx status. Anything else is raised as retrofit's HttpException,
        // which carries the response.
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()?.objects.orEmpty().map {
            // Missing values take defaults. For example, a type sent with only id and name comes
            // out with highlight, billet, card and pix false, min and max 0.0, and installments 1.
            DonationType(
                it.id, it.name, it.image, it.highlight ?: false, it.minValue ?: 0.0, it.maxValue ?: 0.0,
                it.billet ?: false, it.creditCard ?: false, it.pixAvailable ?: false, it.installments ?: 1
            )
        }
    }

    override suspend fun getBankAccounts(): List<BankAccount> {
        val response = donationService.getBankAccounts()
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()?.objects.orEmpty().map { BankAccount(it.bank, it.agency, it.account, it.holder) }
    }
}
