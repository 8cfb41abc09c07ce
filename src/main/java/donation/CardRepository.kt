/*
 * Backs donations with the donation service and the payment data source: cards come from the
 * device's store, donate posts one request and maps its answer, and a 3-D Secure status and the
 * report are read afterwards.
 */
package donation

import app.payment.model.Payment
import app.payment.model.PaymentRequest
import br.com.velrerix.data.data_sources.pendingpayment.PaymentRemoteDataSource
import br.com.velrerix.data.network.model.donation.DonationPaymentRequest
import br.com.velrerix.data.network.service.DonationService
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.domain.model.donation.DonationPayment
import br.com.velrerix.domain.model.donation.DonationReportItem
import br.com.velrerix.domain.model.paymentnew.PaymentMethod
import br.com.velrerix.domain.model.paymentnew.PaymentStatus
import br.com.velrerix.models.CreditCard
import br.com.velrerix.presentation.paymentnew.model.Recurrence
import br.com.velrerix.presentation.paymentnew.model.RecurrenceDay
import com.google.gson.JsonObject
import g6.ThreeDSecure
import repository.CreditCardRepository
import retrofit2.HttpException

/**
 * The member's donations: the cards saved on this device to pay them, paying one (once or each month), the
 * status of a card payment after its 3-D Secure authentication, and the report. A failed answer throws HttpException.
 */
class CardRepository(private val donationService: DonationService, private val paymentRemoteDataSource: PaymentRemoteDataSource) {
    /**
     * A null user id is passed on as it is to the card store.
     */
    fun getCreditCards(userId: Long?): List<CreditCard> = CreditCardRepository.getCreditCards(userId)

    suspend fun donate(typeId: Int, request: PaymentRequest, recurrence: Recurrence, day: RecurrenceDay?): DonationPayment {
        // The recurrence goes as its enum name in lower case, the form the report compares with
        // "monthly"; day is null when none was picked.
        val response = donationService.donate(
            typeId,
            DonationPaymentRequest(
                request.method, request.value.value, recurrence.name.lowercase(), day?.value, request.installmentCount,
                request.brand, request.lastDigits, request.expirationMonth, request.expirationYear
            )
        )
        // The status check comes before body(), so an error answer never reaches the mapping.
        if (!response.isSuccessful) throw HttpException(response)
        val body = response.body()!!
        // When the answer carries no threeDSecure, the payment's authentication field stays null.
        return DonationPayment(
            body.id, Payment(PaymentMethod.fromValue(body.method), PaymentStatus.fromValue(body.status)), body.digits, body.pixKey,
            body.threeDSecure?.run { ThreeDSecure(publishableKey, accountId, intentClientSecret) }
        )
    }

    suspend fun getThreeDSecurePaymentStatus(paymentId: Long): Payment {
        // The body is cast to a Gson JsonObject; a missing method or status key passes null to
        // fromValue.
        val body = paymentRemoteDataSource.getThreeDSecurePaymentStatus(paymentId) as JsonObject
        return Payment(PaymentMethod.fromValue(body["method"]?.asString), PaymentStatus.fromValue(body["status"]?.asString))
    }

    suspend fun getDonations(): List<DonationReportItem> {
        val response = donationService.getDonationReport()
        if (!response.isSuccessful) throw HttpException(response)
        // A body with no objects yields an empty report.
        return response.body()?.objects.orEmpty().map {
            // recurrenceDay is kept only for monthly donations; any other recurrence gets null.
            DonationReportItem(
                it.typeName, Money(it.value, Money.parse(null)),
                Payment(PaymentMethod.fromValue(it.method), PaymentStatus.fromValue(it.status)),
                it.recurrenceDay.takeIf { _ -> it.recurrence == "monthly" }
            )
        }
    }
}
