/*
 * Sends all reservations as one request and emits only the response code, with a null code emitted
 * as an empty string.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.domain.model.kids.Reservation
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String>.createReservationFlow(repository: KidsRepositoryImpl, reservationList: List<Reservation>) {
    val request = repository.reservationEntityToRequestMapper.map(reservationList)
    val response = repository.kidsRemoteDataSource.createReservation(request)

    emit(response.code.orEmpty())
}
