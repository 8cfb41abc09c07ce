/*
 * Stores a search as data, writing the type as the constant's exact name so the reverse mapper's
 * valueOf can read it back.
 */
package app.nomenclature.mapping

import mapper.Mapper
import search.SearchDomain
import storage.SearchData

class SearchDomainToDataMapper : Mapper<SearchDomain, SearchData> {
    override fun map(input: SearchDomain): SearchData {
        return SearchData(
            query = input.query,
            type = input.type.name,
            filter = input.filter
        )
    }
}
