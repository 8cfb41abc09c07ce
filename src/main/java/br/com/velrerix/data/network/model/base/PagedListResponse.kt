package br.com.velrerix.data.network.model.base

import com.google.gson.annotations.SerializedName

/** A page of a list as the backend sends it: {"meta": {...}, "objects": [...]}. */
data class PagedListResponse<T>(
    val meta: MetaResponse? = null,
    val objects: T? = null
)

data class MetaResponse(
    val limit: Long? = null,
    val next: String? = null,
    val offset: Long? = null,
    @SerializedName("total_count")
    val totalCount: Long? = null
)
