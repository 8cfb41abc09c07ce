/*
 * Maps a guardian to a request, passes it through the relatives delete mapper, and sends it with
 * defineMainGuardian under the kid id. The mapped response is then emitted.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.domain.model.kids.Guardian
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Guardian>.defineMainGuardianFlow(repository: KidsRepositoryImpl, guardian: Guardian, kidId: Int) {
    val requestGuardian = repository.guardianEntityToRequestMapper.map(guardian)
    val requestRelatives = repository.relativesEntityToRequestDeleteMapper.map(requestGuardian)

    val response = repository.kidsRemoteDataSource.defineMainGuardian(kidId, requestRelatives)

    // A null mapping result throws NullPointerException and nothing is emitted.
    emit(repository.guardianResponseToEntityMapper.map(response)!!)
}
