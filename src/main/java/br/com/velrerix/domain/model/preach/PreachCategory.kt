/*
 * A preach category: the id that selects it and the name shown for it.
 */
package br.com.velrerix.domain.model.preach

data class PreachCategory(
    val id: Int,
    val name: String
)
