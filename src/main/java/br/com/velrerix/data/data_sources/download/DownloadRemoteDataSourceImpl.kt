/*
 * Turns each DownloadService call into its decoded body by passing the Retrofit Response through
 * one private extension, so every method follows the same success and error rule. Each override
 * only forwards its arguments in the same order and keeps no state between calls.
 */
package br.com.velrerix.data.data_sources.download

import br.com.velrerix.data.network.service.DownloadService
import retrofit2.HttpException
import retrofit2.Response

/** Returns the decoded body of each call, or throws an HttpException carrying a non-2xx response. */
class DownloadRemoteDataSourceImpl(private val service: DownloadService) : DownloadRemoteDataSource {
    override suspend fun postDownloadCount(downloadId: Int, verifyPlans: Boolean, planId: Int?) =
        service.postDownloadCount(downloadId, verifyPlans, planId).bodyOrThrow()

    override suspend fun getDownloadList(limit: Int, offset: Int, search: String?, categories: String?, folderPath: String?) =
        service.getDownloadList(limit, offset, search, categories, folderPath).bodyOrThrow()

    override suspend fun getDownloadCategories(limit: Int?, offset: Int?) = service.getDownloadCategories(limit, offset).bodyOrThrow()

    override suspend fun getDownload(downloadId: Int) = service.getDownload(downloadId).bodyOrThrow()

    override suspend fun getDownloadFolderContent(limit: Int, offset: Int, folderId: Int?, categories: String?) =
        service.getDownloadFolderContent(limit, offset, folderId, categories).bodyOrThrow()

    override suspend fun getDownloadFolderList() = service.getDownloadFolderList().bodyOrThrow()

    /**
     * Shared by every call above; the HttpException keeps the whole Response, so callers can read
     * its status code and error body.
     */
    private fun <T> Response<T>.bodyOrThrow(): T {
        if (!isSuccessful) throw HttpException(this)
        // The body is asserted non-null, so a 2xx answer with no body throws NullPointerException;
        // callers get either a value or an exception, never null.
        return body()!!
    }
}
