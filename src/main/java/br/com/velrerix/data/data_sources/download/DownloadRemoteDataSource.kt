/*
 * Suspending contract for downloadable files: paged and searchable lists, categories, folders and
 * their contents, a single item, and posting a download count.
 */
package br.com.velrerix.data.data_sources.download

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse

interface DownloadRemoteDataSource {
    /**
     * verifyPlans and an optional planId travel with the count, and the updated download comes
     * back.
     */
    suspend fun postDownloadCount(downloadId: Int, verifyPlans: Boolean, planId: Int?): DownloadResponse

    /**
     * limit and offset are required here, while search, categories and folderPath may be null; for
     * categories, even limit and offset may be null.
     */
    suspend fun getDownloadList(limit: Int, offset: Int, search: String?, categories: String?, folderPath: String?): PagedListResponse<List<DownloadResponse>>

    suspend fun getDownloadCategories(limit: Int?, offset: Int?): PagedListResponse<List<DownloadCategoryResponse>>

    suspend fun getDownload(downloadId: Int): DownloadResponse

    suspend fun getDownloadFolderContent(limit: Int, offset: Int, folderId: Int?, categories: String?): DownloadFolderContentResponse

    suspend fun getDownloadFolderList(): List<DownloadFolderResponse>
}
