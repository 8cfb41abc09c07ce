/*
 * Every field has a default, so Kotlin gives the class a no-arg constructor, and keys missing from
 * the JSON keep their defaults, leaving meta or objects null.
 */
package br.com.velrerix.data.network.model.base

import com.google.gson.annotations.SerializedName

/** A page of a list the backend returns: {"meta": {"limit", "offset", "total_count"}, "objects": ...}. */
data class PagedListResponse<T>(val meta: Meta? = null, val objects: T? = null) {
    /**
     * A missing number decodes as 0 and a missing next as null. For example, limit 10, offset 20
     * and total_count 35 cover items 21 to 30, and the next page starts at offset 30.
     */
    data class Meta(
        val limit: Int = 0,
        val offset: Int = 0,
        @SerializedName("total_count")
        val totalCount: Int = 0,
        val next: String? = null,
    )
}
