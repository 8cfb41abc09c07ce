/*
 * Turns the whole list of checkout payloads into one request, sends it to the remote source, and
 * emits the created checkout mapped from the response.
 */
package br.com.velrerix.data.repository

import checkout.CheckoutCreated
import payload.CheckoutPayload
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckoutCreated>.createCheckoutFlow(repository: KidsRepositoryImpl, checkoutList: List<CheckoutPayload>) {
    val request = repository.checkoutEntityToRequestMapper.map(checkoutList)
    val response = repository.kidsRemoteDataSource.createCheckout(request)

    emit(repository.checkoutResponseToEntityMapper.map(response))
}
