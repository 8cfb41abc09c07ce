package br.com.velrerix.domain.model.smallgroup

/** A small group of the church that members may join. */
data class SmallGroup(
    val id: Long?,
    val name: String,
    val description: String?,
    val resourceUri: String?,
)
