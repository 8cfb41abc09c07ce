package br.com.velrerix.data.repository

import app.date.DateValue
import br.com.velrerix.data.data_sources.cell.CellMeetingRemoteDataSourceImpl
import br.com.velrerix.data.data_sources.cell.CellRemoteDataSourceImpl
import br.com.velrerix.domain.repository.CellManagementRepository
import cellmanagement.CellMaterialRequest
import cellmanagement.CellMemberUpdateRequest
import cellmanagement.CellUpdateRequest

/**
 * The leader's cells (job 10.1) and the meeting cancel (job 10.6) are joined to the backend; the rest wait for
 * their screens.
 */
class CellManagementRepositoryImpl(
    private val cellRemoteDataSource: CellRemoteDataSourceImpl,
    private val cellMeetingRemoteDataSource: CellMeetingRemoteDataSourceImpl
) : CellManagementRepository {

    override suspend fun cancelCellMeeting(meetingId: Int, reason: String?, reasonText: String?): Any? =
        cellMeetingRemoteDataSource.cancelCellMeeting(meetingId, reason, reasonText)

    override suspend fun updateCell(cellId: Int, cellUpdateRequest: CellUpdateRequest): Any? = TODO("job 10.8")
    override suspend fun deleteCell(cellId: Int): Any? = TODO("job 10.8")
    override suspend fun updateCellMember(cellId: Int, cellMemberUpdateRequest: CellMemberUpdateRequest): Any? = TODO("job 10.8")
    override suspend fun updateMaterial(cellId: Long, date: DateValue, materialId: Long, materialType: CellManagementRepository.MaterialType): Any? = TODO("job 10.8")
    override suspend fun createCellMaterial(id: String, requesterId: String, cellMaterialRequest: CellMaterialRequest): Any? = TODO("job 10.8")
    override suspend fun deleteCellMembership(membershipId: Int): Any? = TODO("job 10.8")
    override suspend fun getCellMeetings(cellId: Long, page: Int, pageSize: Int, startDateValue: String, endDateValue: String, lead: Boolean?, host: Boolean?, meetingType: CellManagementRepository.MeetingType): Any? = TODO("job 10.2")
    override suspend fun addCellMember(cellId: String, tertiaryGroupId: String, memberId: String): Any? = TODO("job 10.5")
    override suspend fun getCell(cellId: Int): Any? = TODO("job 10.1")
    override suspend fun getCellList(): Any? = cellRemoteDataSource.getCellList()
    override suspend fun getCellMaterial(materialId: String): Any? = TODO("job 10.7")
    override suspend fun getCellMemberProfiles(cellId: String, searchTerm: String, cellResourceUri: String, size: Long, page: Long, expand: Int): Any? = TODO("job 10.5")
}
