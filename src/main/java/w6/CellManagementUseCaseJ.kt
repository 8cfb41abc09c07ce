/*
 * Fetches a cell's materials for a period string through the repository and returns the
 * repository's Result re-typed as a list of CellMaterialResponse.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.domain.repository.CellManagementRepository

/** The cell's materials of a period: current, next or previous. */
class CellManagementUseCaseJ(private val cellManagementRepository: CellManagementRepository) {

    /**
     * Silences the compiler warning raised by the unchecked cast of the repository's result below.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: Long, period: String): Result<List<CellMaterialResponse>> =
        cellManagementRepository.getCellMaterials(cellId, period) as Result<List<CellMaterialResponse>>
}
