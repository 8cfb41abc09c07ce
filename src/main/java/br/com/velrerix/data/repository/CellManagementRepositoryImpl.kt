package br.com.velrerix.data.repository

import app.date.DateValue
import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSourceImpl
import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.data.network.model.cell.CellMeetingReportRequest
import cellmanagement.CellMaterialRequest
import cellmanagement.CellMemberUpdateRequest
import cellmanagement.CellUpdateRequest

/**
 * The leader's cells (job 10.1), the meetings with their reports (10.2, 10.4), the cell's new members (10.5), the material (10.7),
 * the meeting cancel (job 10.6) and the members' changes and removal (10.8) are joined to the backend; the rest wait for their screens.
 */
class CellManagementRepositoryImpl(
    private val cellRemoteDataSource: CellRemoteDataSourceImpl,
    private val cellMeetingRemoteDataSource: CellMeetingRemoteDataSourceImpl
) : CellManagementRepository {

    override suspend fun cancelCellMeeting(meetingId: Int, reason: String?, reasonText: String?): Any? =
        cellMeetingRemoteDataSource.cancelCellMeeting(meetingId, reason, reasonText)

    override suspend fun reportCellMeeting(meetingId: Int, edit: Boolean, request: CellMeetingReportRequest): Any? =
        cellMeetingRemoteDataSource.reportCellMeeting(meetingId, edit, request)

    override suspend fun updateCell(cellId: Int, cellUpdateRequest: CellUpdateRequest): Any? = TODO("job 10.8")
    override suspend fun deleteCell(cellId: Int): Any? = TODO("job 10.8")
    override suspend fun updateCellMember(cellId: Int, cellMemberUpdateRequest: CellMemberUpdateRequest): Any? =
        cellRemoteDataSource.updateCellMember(cellId, cellMemberUpdateRequest)
    override suspend fun updateMaterial(cellId: Long, date: DateValue, materialId: Long, materialType: CellManagementRepository.MaterialType): Any? = TODO("job 10.8")
    override suspend fun createCellMaterial(id: String, requesterId: String, cellMaterialRequest: CellMaterialRequest): Any? = TODO("job 10.8")
    override suspend fun deleteCellMembership(membershipId: Int): Any? = cellRemoteDataSource.deleteCellMembership(membershipId)
    override suspend fun getCellMeetings(cellId: Long, page: Int, pageSize: Int, startDateValue: String, endDateValue: String, lead: Boolean?, host: Boolean?, meetingType: CellManagementRepository.MeetingType): Any? =
        cellMeetingRemoteDataSource.getCellMeetings(cellId, page, pageSize, startDateValue, endDateValue, lead, host, meetingType)
    override suspend fun addCellMember(cellId: String, tertiaryGroupId: String, memberId: String): Any? =
        cellRemoteDataSource.addCellMember(cellId, tertiaryGroupId, memberId)
    override suspend fun getCell(cellId: Int): Any? = cellRemoteDataSource.getCell(cellId)
    override suspend fun getCellList(): Any? = cellRemoteDataSource.getCellList()
    override suspend fun getCellMaterial(materialId: String): Any? = cellRemoteDataSource.getCellMaterial(materialId)
    override suspend fun getCellMaterials(cellId: Long, period: String): Any? = cellRemoteDataSource.getCellMaterials(cellId, period)
    override suspend fun getCellMemberProfiles(cellId: String, searchTerm: String, cellResourceUri: String, size: Long, page: Long, expand: Int): Any? =
        cellRemoteDataSource.getCellMemberProfiles(cellId, searchTerm, cellResourceUri, size, page, expand)
}
