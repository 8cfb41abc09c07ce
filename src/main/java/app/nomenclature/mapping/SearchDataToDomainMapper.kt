/*
 * Rebuilds a search domain object from its stored form, copying query and filter unchanged.
 */
package app.nomenclature.mapping

import br.com.velrerix.domain.model.search.SearchType
import mapper.Mapper
import search.SearchDomain
import storage.SearchData

class SearchDataToDomainMapper : Mapper<SearchData, SearchDomain> {
    override fun map(input: SearchData): SearchDomain {
        // The type lookup is exact and case-sensitive, so text not matching a constant throws
        // IllegalArgumentException.
        return SearchDomain(
            query = input.query,
            type = SearchType.valueOf(input.type),
            filter = input.filter
        )
    }
}
