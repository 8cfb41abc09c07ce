/*
 * Maps a guardian through two request mappers, posts the result under the kid id, and emits the
 * mapped response.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.domain.model.kids.Guardian
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Guardian>.createGuardianFlow(repository: KidsRepositoryImpl, guardian: Guardian, kidId: Int) {
    val requestGuardian = repository.guardianEntityToRequestMapper.map(guardian)
    val requestRelatives = repository.relativesEntityToRequestMapper.map(requestGuardian)

    val response = repository.kidsRemoteDataSource.createGuardian(kidId, requestRelatives)

    // A null mapping result throws NullPointerException, so the flow fails instead of emitting.
    emit(repository.guardianResponseToEntityMapper.map(response)!!)
}
