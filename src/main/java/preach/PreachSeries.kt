package preach

import br.com.velrerix.domain.model.preach.Preach

/** A series of preaches. */
data class PreachSeries(
    val id: Int,
    val title: String,
    val description: String? = null,
    val image: String? = null,
    val preaches: List<Preach> = emptyList()
)
