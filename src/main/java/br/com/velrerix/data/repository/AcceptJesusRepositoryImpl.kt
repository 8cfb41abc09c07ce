/*
 * Reports that a member accepted Jesus during a live transmission.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.network.service.GeneralService
import repository.AcceptJesusRepository
import retrofit2.HttpException

class AcceptJesusRepositoryImpl(private val generalService: GeneralService) : AcceptJesusRepository {
    override suspend fun acceptJesus(liveId: Long) {
        // Response<Unit> does not throw on a non-2xx status, so HttpException is raised here for
        // the caller to catch.
        generalService.postAcceptJesus(liveId).run { if (!isSuccessful) throw HttpException(this) }
    }
}
