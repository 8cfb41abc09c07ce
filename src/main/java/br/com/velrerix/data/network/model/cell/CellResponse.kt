package br.com.velrerix.data.network.model.cell

/** A cell the member leads, as the backend sends it. */
data class CellResponse(val id: Int, val name: String, val members: Int)
