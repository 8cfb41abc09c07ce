/*
 * Retrofit endpoints for downloads. Each suspend method returns the raw Response, so a non-2xx
 * status does not throw; the caller checks isSuccessful and reads the body or errorBody. The paths
 * are relative and resolve against the client's base URL.
 */
package br.com.velrerix.data.network.service

import br.com.velrerix.data.network.model.base.PagedListResponse
import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The church's files: folders, files, categories and the count of each download. */
interface DownloadService {
    /**
     * Retrofit drops null filters from the query string, so getDownloadList(20, 0, null, null,
     * null) asks for the first 20 downloads with no filter. limit and offset are always sent.
     */
    @GET("api/download/")
    suspend fun getDownloadList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("search") search: String?,
        @Query("categories") categories: String?,
        @Query("folder_path") folderPath: String?
    ): Response<PagedListResponse<List<DownloadResponse>>>

    @GET("api/download/category/")
    suspend fun getDownloadCategories(@Query("limit") limit: Int?, @Query("offset") offset: Int?): Response<PagedListResponse<List<DownloadCategoryResponse>>>

    @GET("api/download/{id}/")
    suspend fun getDownload(@Path("id") id: Int): Response<DownloadResponse>

    /**
     * plan is left out of the query when null, while verify_plans is always sent as true or false.
     */
    @POST("api/download/{id}/count/")
    suspend fun postDownloadCount(
        @Path("id") id: Int,
        @Query("verify_plans") verifyPlans: Boolean,
        @Query("plan") planId: Int?
    ): Response<DownloadResponse>

    @GET("api/download/folder/content/")
    suspend fun getDownloadFolderContent(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("folder") folderId: Int?,
        @Query("categories") categories: String?
    ): Response<DownloadFolderContentResponse>

    @GET("api/download/folder/")
    suspend fun getDownloadFolderList(): Response<List<DownloadFolderResponse>>
}
