/*
 * Groups cell-member operations on one repository: listing a cell's memberships from its detail,
 * marking a membership as having accepted Jesus, and deleting a membership.
 */
package w6

import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellDetailResponse
import br.com.velrerix.data.network.model.cell.CellMemberProfileResponse
import br.com.velrerix.domain.repository.CellManagementRepository
import cellmanagement.CellMemberUpdateRequest

/** A cell's members, each by their membership of the cell, which the leader marks as having accepted Jesus or takes out. */
class CellManagementUseCaseE(private val cellManagementRepository: CellManagementRepository) {

    /**
     * Reads the memberships from the cell's detail. A null list becomes an empty list, and an
     * Error passes through.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: Int): Result<List<CellMemberProfileResponse>> =
        when (val result = cellManagementRepository.getCell(cellId) as Result<CellDetailResponse>) {
            is Result.Success -> Result.Success(result.value.memberships.orEmpty())
            is Result.Error -> result
        }

    /**
     * Sends the membership id with true in a CellMemberUpdateRequest, while the cell id goes as a
     * separate argument.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun acceptedJesus(cellId: Int, membershipId: Int): Result<CellMemberProfileResponse> =
        cellManagementRepository.updateCellMember(cellId, CellMemberUpdateRequest(membershipId, true)) as Result<CellMemberProfileResponse>

    /**
     * Deletes by membership id alone, with no cell id.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun remove(membershipId: Int): Result<Unit> = cellManagementRepository.deleteCellMembership(membershipId) as Result<Unit>
}
