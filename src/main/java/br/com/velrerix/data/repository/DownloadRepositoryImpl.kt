/*
 * Wraps the download endpoints as cold Flows of domain models. Each public method returns a flow
 * that does nothing until it is collected. On collection it calls the remote data source inside
 * unsafeApiCall, maps the response with an injected mapper and emits the result, and flowOn moves
 * that work onto the injected dispatcher. Paged results go through PagedListMapper instances built
 * on the same single-item mappers, so a download maps the same way alone or in a page.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.download.DownloadRemoteDataSource
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.download.DownloadFolderContent
import br.com.velrerix.domain.model.download.DownloadFolderHome
import downloadmapping.DownloadFolderResponseToEntityMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import br.com.velrerix.domain.model.base.PagedList
import mapping.ItemListMapper
import mapping.Mapper
import repositories.DownloadRepository
import paging.PagedListMapper
import paging.PagingStrategy

/**
 * Takes one mapper per response type, and the dispatcher decides which thread runs both the
 * network call and the mapping.
 */
class DownloadRepositoryImpl(
    private val downloadRemoteDataSource: DownloadRemoteDataSource,
    private val downloadResponseToEntityMapper: Mapper<DownloadResponse, Download>,
    private val downloadFolderResponseToEntityMapper: Mapper<DownloadFolderResponse, DownloadFolderHome>,
    private val downloadCategoryResponseToEntityMapper: Mapper<DownloadCategoryResponse, DownloadCategory>,
    private val downloadFolderContentResponseToEntityMapper: Mapper<DownloadFolderContentResponse, DownloadFolderContent>,
    private val dispatcher: CoroutineDispatcher
) : DownloadRepository {
    private var lastRequestTime: Long? = 0
    /**
     * ItemListMapper applies downloadResponseToEntityMapper to each item of a paged response, and
     * PagedListMapper combines that with PagingStrategy to build the PagedList. Both properties
     * are public vars, so callers can swap them after construction.
     */
    var pagedDownloadMapper = PagedListMapper(PagingStrategy(), ItemListMapper(downloadResponseToEntityMapper))
    var pagedCategoryMapper = PagedListMapper(PagingStrategy(), ItemListMapper(downloadCategoryResponseToEntityMapper))

    /**
     * verifyPlans and planId, which may be null, are passed to the data source unchanged.
     */
    override fun postDownloadCountFlow(downloadId: Int, verifyPlans: Boolean, planId: Int?): Flow<Download> {
        return flow {
            unsafeApiCall {
                val response = downloadRemoteDataSource.postDownloadCount(downloadId, verifyPlans, planId)
                val formattedResponse = downloadResponseToEntityMapper.map(response)
                // Every field other than the id and subscriptionsList takes the default from the
                // Download constructor.
                emit(
                    when {
                        // A limited download only carries its id and the subscriptions that unlock it
                        formattedResponse.isSubscriptionLimited() -> Download(downloadId, subscriptionsList = formattedResponse.subscriptionsList)
                        else -> formattedResponse
                    }
                )
            }
        }.flowOn(dispatcher)
    }

    /**
     * limit and offset select the page, and search and folderPath are forwarded as given, null
     * included.
     */
    override fun getDownloadListFlow(
        limit: Int,
        offset: Int,
        search: String?,
        categoriesFilter: List<Int>?,
        folderPath: String?
    ): Flow<PagedList<Download>> {
        return flow {
            unsafeApiCall {
                // Category ids are sent as a comma-separated list without spaces or brackets
                val categoryString = categoriesFilter?.toString()?.replace(" ", "")?.removeSurrounding("[", "]")
                val response = downloadRemoteDataSource.getDownloadList(limit, offset, search, categoryString, folderPath)
                emit(pagedDownloadMapper.map(response))
            }
        }.flowOn(dispatcher)
    }

    /**
     * Unlike the other list calls, limit and offset here may be null, and they are forwarded as
     * they are.
     */
    override fun getDownloadCategoriesFlow(limit: Int?, offset: Int?): Flow<PagedList<DownloadCategory>> {
        return flow {
            unsafeApiCall {
                val response = downloadRemoteDataSource.getDownloadCategories(limit, offset)
                emit(pagedCategoryMapper.map(response))
            }
        }.flowOn(dispatcher)
    }

    override fun getDownloadFlow(downloadId: Int): Flow<Download> {
        return flow {
            unsafeApiCall {
                val response = downloadRemoteDataSource.getDownload(downloadId)
                downloadResponseToEntityMapper.map(response).let { emit(it) }
            }
        }.flowOn(dispatcher)
    }

    override fun getDownloadHome(limit: Int, offset: Int, folderId: Long?, categoriesFilter: List<Int>?): Flow<DownloadFolderContent> {
        return flow {
            unsafeApiCall {
                // For listOf(3, 12), toString gives "[3, 12]", removing spaces gives "[3,12]" and
                // stripping the brackets gives "3,12". An empty list becomes an empty string, and
                // a null filter stays null.
                val categoryString = categoriesFilter?.toString()?.replace(" ", "")?.removeSurrounding("[", "]")
                // folderId is narrowed from Long to Int for the data source, and a null folderId
                // stays null.
                val response = downloadRemoteDataSource.getDownloadFolderContent(limit, offset, folderId?.toInt(), categoryString)
                downloadFolderContentResponseToEntityMapper.map(response).let { emit(it) }
            }
        }.flowOn(dispatcher)
    }

    /**
     * Reaches mapList by casting the injected mapper to DownloadFolderResponseToEntityMapper, so
     * any other Mapper implementation makes this flow throw ClassCastException when collected.
     */
    private fun getDownloadFolderList(): Flow<List<DownloadFolderHome>> {
        return flow {
            unsafeApiCall {
                val response = downloadRemoteDataSource.getDownloadFolderList()
                (downloadFolderResponseToEntityMapper as DownloadFolderResponseToEntityMapper).mapList(response).let { emit(it) }
            }
        }.flowOn(dispatcher)
    }
}
