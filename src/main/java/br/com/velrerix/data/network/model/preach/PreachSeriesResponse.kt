/*
 * A sermon series, its sermons embedded as PreachResponse.
 */
package br.com.velrerix.data.network.model.preach

data class PreachSeriesResponse(
    val id: Int,
    val title: String?,
    val description: String? = null,
    val image: String? = null,
    val preaches: List<PreachResponse>? = null
)
