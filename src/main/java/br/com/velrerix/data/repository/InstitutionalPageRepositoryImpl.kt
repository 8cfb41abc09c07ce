/*
 * Loads institutional pages inside safeApiCall. A non-2xx answer is raised as HttpException within
 * that wrapper, and a missing body becomes an empty list.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.service.InstitutionalPageService
import br.com.velrerix.data.network.util.safeApiCall
import repositories.ChurchRepository
import retrofit2.HttpException

class InstitutionalPageRepositoryImpl(private val service: InstitutionalPageService) : ChurchRepository {
    override suspend fun get() = safeApiCall {
        val response = service.getInstitutionalPages()
        if (!response.isSuccessful) throw HttpException(response)
        Result.Success(response.body()?.objects.orEmpty())
    }
}
