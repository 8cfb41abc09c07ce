/*
 * Fetches the cells the member leads from the repository in a suspend call and hands its Result
 * on, typed as a list of cell responses.
 */
package cellmanagement

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.domain.repository.CellManagementRepository

/** The cells the member leads, for the cell dashboard. */
class CellDashboardUseCase(private val repository: CellManagementRepository) {

    @Suppress("UNCHECKED_CAST")
    suspend fun getCells(): Result<List<CellResponse>> = repository.getCellList() as Result<List<CellResponse>>
}
