/*
 * A sermon category: an Int id and a name that may be null.
 */
package br.com.velrerix.data.network.model.preach

data class PreachCategoryResponse(
    val id: Int,
    val name: String?
)
