package br.com.velrerix.data.repository

import checkin.CheckInEntity
import checkin.CheckInResult
import br.com.velrerix.data.network.model.kids.CheckInRequest
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CheckInResult>.createCheckInFlow(repository: KidsRepositoryImpl, checkInList: CheckInEntity) {
    val request: CheckInRequest = repository.getCheckInEntityToRequestMapper().map(checkInList)
    // Request is sent before mapping; a thrown network error skips the emit and propagates to the
    // collector.
    val response = repository.getKidsRemoteDataSource().createCheckIn(request)

    emit(repository.getCheckInResponseToEntityMapper().map(response))
}
