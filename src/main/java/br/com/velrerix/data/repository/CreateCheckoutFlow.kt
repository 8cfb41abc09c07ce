package br.com.velrerix.data.repository

import checkin.CheckoutEntity
import checkin.CheckoutResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckoutResult>.createCheckoutFlow(repository: KidsRepositoryImpl, checkoutList: List<CheckoutEntity>) {
    val request = repository.getCheckoutEntityToRequestMapper().map(checkoutList)
    // The whole checkout list goes in one request, so all entries succeed or fail together as one
    // call.
    val response = repository.getKidsRemoteDataSource().createCheckout(request)

    emit(repository.getCheckoutResponseToEntityMapper().map(response))
}
