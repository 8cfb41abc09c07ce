/*
 * Maps a kid to a request, creates it through the kids remote source, and emits the created kid
 * mapped from the response.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.domain.model.kids.Kid
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Kid>.createKidFlow(repository: KidsRepositoryImpl, kid: Kid) {
    val request = repository.kidEntityToRequestMapper.map(kid)
    val response = repository.kidsRemoteDataSource.createKid(request)

    emit(repository.kidResponseToEntityMapper.map(response))
}
