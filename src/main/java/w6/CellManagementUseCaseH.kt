/*
 * Searches member profiles for adding to a cell, passing the cell id, the search term and the cell
 * URI with a fixed page size.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMemberProfileResponse
import br.com.velrerix.domain.repository.CellManagementRepository

/** The church's members, not yet of the cell, whose names hold the search term. */
class CellManagementUseCaseH(private val cellManagementRepository: CellManagementRepository) {

    /**
     * PAGE_SIZE is a Long, and the two trailing arguments are fixed at 1.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: String, searchTerm: String, cellResourceUri: String): Result<List<CellMemberProfileResponse>> =
        cellManagementRepository.getCellMemberProfiles(cellId, searchTerm, cellResourceUri, PAGE_SIZE, 1, 1)
            as Result<List<CellMemberProfileResponse>>

    companion object {
        const val PAGE_SIZE = 20L
    }
}
