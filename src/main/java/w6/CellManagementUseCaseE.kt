package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellDetailResponse
import br.com.velrerix.domain.repository.CellManagementRepository

/** The names of a cell's members. */
class CellManagementUseCaseE(private val cellManagementRepository: CellManagementRepository) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: Int): Result<List<String>> =
        when (val result = cellManagementRepository.getCell(cellId) as Result<CellDetailResponse>) {
            is Result.Success -> Result.Success(result.value.members.orEmpty())
            is Result.Error -> result
        }
}
