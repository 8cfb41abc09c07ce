/*
 * Fetches payment status through PaymentService, either the pending status or the status for a
 * given paymentId, returning the untyped body or throwing HttpException on a non-2xx status.
 */
package br.com.velrerix.data.data_sources.pendingpayment

import br.com.velrerix.data.network.service.PaymentService
import retrofit2.HttpException

class PaymentRemoteDataSourceImpl(
    private val service: PaymentService,
) : PaymentRemoteDataSource {
    override suspend fun getPendingPaymentStatus(): Any {
        val response = service.getPendingPaymentStatus()

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        // A 2xx reply with no body throws NullPointerException here, not HttpException.
        return response.body()!!
    }

    override suspend fun getThreeDSecurePaymentStatus(paymentId: Long): Any {
        val response = service.getThreeDSecurePaymentStatus(paymentId)

        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        return response.body()!!
    }
}
