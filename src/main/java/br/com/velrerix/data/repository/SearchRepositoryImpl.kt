/*
 * Saves and reads past searches in local storage, mapping between domain and storage models.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.domain.model.search.SearchType
import mapper.Mapper
import repositories.SearchRepository
import search.SearchDomain
import searchsource.SearchLocalDataSourceImpl
import storage.SearchData

class SearchRepositoryImpl(
    private val localDataSource: SearchLocalDataSourceImpl,
    private val searchDataToDomainListMapper: Mapper<List<SearchData>, List<SearchDomain>>,
    private val searchDomainToDataMapper: Mapper<SearchDomain, SearchData>
) : SearchRepository {
    override suspend fun save(search: SearchDomain) = localDataSource.save(searchDomainToDataMapper.map(search))

    /**
     * The type's enum name is the key, so renaming a SearchType entry hides the searches stored
     * under its old name.
     */
    override suspend fun getSearches(type: SearchType): List<SearchDomain> =
        searchDataToDomainListMapper.map(localDataSource.getSearches(type.name))
}
