/*
 * Maps a check-in entity to a request, posts it through the kids remote source, and emits the
 * response mapped back to an entity.
 */
package br.com.velrerix.data.repository

import checkin.CheckInEntity
import checkin.CheckInResponse
import br.com.velrerix.data.network.model.kids.CheckInRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckInResponse>.createCheckInFlow(repository: KidsRepositoryImpl, checkInList: CheckInEntity) {
    val request: CheckInRequest = repository.checkInEntityToRequestMapper.map(checkInList)
    val response = repository.kidsRemoteDataSource.createCheckIn(request)

    emit(repository.checkInResponseToEntityMapper.map(response))
}
