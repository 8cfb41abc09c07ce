/*
 * Builds the donation types for the live screen after checking that a member is signed in. Types
 * that accept the member's last payment method are sorted first, and each carries its least amount
 * formatted as text. HTTP failures show the server's parsed message; any other failure shows a
 * fixed connection message.
 */
package br.com.velrerix.presentation.live.detail.donation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.data.network.util.ErrorParser
import br.com.velrerix.domain.model.donation.DonationType
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.usecase.user.UserUseCase
import donation.DonationFormatter
import donation.DonationPreferences
import kotlinx.coroutines.launch
import mapper.Mapper
import repository.BankAccountRepository
import retrofit2.HttpException
import state.KidState

/**
 * What the member can donate to while watching a transmission, each with its least amount written; the types taking
 * the member's last payment method come first. Error without a member signed in, or with the server's or the
 * connection's message.
 */
class LiveDetailDonationViewModel(
    private val bankAccountRepository: BankAccountRepository,
    private val donationFormatter: DonationFormatter,
    private val userUseCase: UserUseCase,
    private val donationPreferences: DonationPreferences,
    private val resources: Mapper<Int, String>,
    application: Application,
) : AndroidViewModel(application) {
    /**
     * One row: the type itself, passed on to the payment screen, and its least amount already
     * written.
     */
    class TypeUI(val type: DonationType, val minimum: String)

    private val _state = MutableLiveData<KidState<List<TypeUI>>>(KidState.Idle())
    val state: LiveData<KidState<List<TypeUI>>> = _state

    fun loadTypes() {
        // Without a signed-in member nothing is requested and the state goes straight to Error.
        if (userUseCase.getUser() == null) return run { _state.value = KidState.Error(resources.map(R.string.live_donation_sign_in)) }
        _state.value = KidState.Loading()
        viewModelScope.launch {
            _state.value = try {
                val last = donationPreferences.lastMethod
                // Types that accept the last method sort first, because true ranks above false
                // when sorting descending. The sort is stable, so server order holds within each
                // group: A(pix), B(card), C(pix) with credit card as the last method gives B, A,
                // C.
                KidState.Processed(bankAccountRepository.getDonationTypes().sortedByDescending { it.accepts(last) }.map {
                    TypeUI(it, resources.map(R.string.live_donation_minimum).format(donationFormatter.format(it.minValue)))
                })
            } catch (e: HttpException) {
                // HTTP failures show the server's own message parsed from the error body; the
                // fixed text is handed to the parser as its fallback.
                KidState.Error(ErrorParser.parse(e.response()!!, resources.map(R.string.donation_options_error)).error!!.message!!)
            } catch (e: Exception) {
                // Any other exception is treated as a connection problem.
                KidState.Error(resources.map(R.string.donation_options_network_error))
            }
        }
    }

    /**
     * Both billet names map to the billet flag; any other method matches no type, which leaves the
     * server order unchanged.
     */
    private fun DonationType.accepts(method: PaymentMethod) = when (method) {
        PaymentMethod.BILLET, PaymentMethod.BOLETO -> billet
        PaymentMethod.PIX -> pix
        PaymentMethod.CREDIT_CARD -> creditCard
        else -> false
    }
}
