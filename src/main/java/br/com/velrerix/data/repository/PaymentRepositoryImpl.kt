/*
 * Fetches the pending payment status and converts it with PaymentMapper.toPendingPayment. An
 * exception from either step reaches the caller.
 */
package br.com.velrerix.data.repository

import app.payment.model.PendingPayment
import br.com.velrerix.data.data_sources.pendingpayment.PaymentRemoteDataSource
import paymentmapper.PaymentMapper
import repository.PaymentRepository

class PaymentRepositoryImpl(
    private val paymentRemoteDataSource: PaymentRemoteDataSource,
    private val paymentMapper: PaymentMapper
) : PaymentRepository {
    override suspend fun getPendingPaymentStatus(): PendingPayment =
        paymentMapper.toPendingPayment(paymentRemoteDataSource.getPendingPaymentStatus())
}
