/*
 * Both status calls return Any, so callers must cast the result themselves.
 */
package br.com.velrerix.data.data_sources.pendingpayment

interface PaymentRemoteDataSource {
    suspend fun getPendingPaymentStatus(): Any

    suspend fun getThreeDSecurePaymentStatus(paymentId: Long): Any
}
