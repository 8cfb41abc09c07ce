package search

import br.com.velrerix.domain.model.search.SearchType

/** A search the member made, of preaches or of downloads. */
data class SearchDomain(
    val query: String,
    val type: SearchType,
    val filter: String? = null
)
