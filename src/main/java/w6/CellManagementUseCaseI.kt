/*
 * Fetches one cell material by id and casts the repository's result to a CellMaterialResponse
 * result.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.domain.repository.CellManagementRepository

/** A cell material by its address. */
class CellManagementUseCaseI(private val cellManagementRepository: CellManagementRepository) {

    /**
     * The String id is passed unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(materialId: String): Result<CellMaterialResponse> =
        cellManagementRepository.getCellMaterial(materialId) as Result<CellMaterialResponse>
}
