/*
 * Sends a cancellation request for the given reservation ids to the kids remote source, then emits
 * one Unit to signal completion.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.network.model.kids.CancelKidReservationRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.cancelKidsReservationFlow(repository: KidsRepositoryImpl, idList: List<Int>) {
    repository.kidsRemoteDataSource.cancelKidsReservation(CancelKidReservationRequest(idList))
    emit(Unit)
}
