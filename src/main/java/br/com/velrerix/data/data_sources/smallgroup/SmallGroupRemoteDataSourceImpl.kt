package br.com.velrerix.data.data_sources.smallgroup

import br.com.velrerix.data.network.service.SmallGroupService
import retrofit2.HttpException

/**
 * Remote source for small groups; failures surface as HttpException.
 */
class SmallGroupRemoteDataSourceImpl(
    private val service: SmallGroupService,
) : RemoteSmallGroupDataSource {

    /**
     * Page, page size and search text are passed to the service unchanged.
     */
    override suspend fun getSmallGroups(page: Int, pageSize: Int, search: String): Any {
        val response = service.getSmallGroups(
            page = page,
            pageSize = pageSize,
            search = search,
        )

        if (!response.isSuccessful) {
            throw HttpException(response)
        } else {
            // A 2xx reply without a body, such as 204, fails with NullPointerException.
            return response.body()!!
        }
    }
}
