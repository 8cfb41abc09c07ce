/*
 * Adds a member to a cell, taking the tertiary group from the logged-in session and passing it to
 * the repository along with the cell and member ids.
 */
package br.com.velrerix.domain.usecase.cell

import app.util.UserSession
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellMemberProfileResponse
import br.com.velrerix.domain.repository.CellManagementRepository

/** Makes a member of the church a member of the cell, within the leader's tertiary group. */
class AddNewMemberToCellUseCase(private val cellManagementRepository: CellManagementRepository) {

    @Suppress("UNCHECKED_CAST")
    suspend fun execute(cellId: String, memberId: String): Result<CellMemberProfileResponse> {
        // With no session person, group or group id, the group id falls back to an empty string.
        val tertiaryGroupId = UserSession.getInstance().basicUserPerson?.tertiaryGroup?.id?.toString().orEmpty()
        return cellManagementRepository.addCellMember(cellId, tertiaryGroupId, memberId) as Result<CellMemberProfileResponse>
    }
}
