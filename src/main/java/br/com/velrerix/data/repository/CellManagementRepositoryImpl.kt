/*
 * Hands each cell request straight to one of two remote data sources. Meeting cancels, reports and
 * listings go to the meeting source, while cells, memberships, members and materials go to the
 * cell source. Nothing here maps, caches or checks a value. Every result is the data source's
 * untyped Any?, and any exception reaches the caller unchanged.
 */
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
 * The leader's cells, the meetings with their reports and cancels, the members added to a cell, changed or taken out of
 * it, and the cell's material by week, through the backend. Changing or deleting a cell and changing or creating a
 * material have no request to send: nothing in the app calls them.
 */
class CellManagementRepositoryImpl(
    private val cellRemoteDataSource: CellRemoteDataSourceImpl,
    private val cellMeetingRemoteDataSource: CellMeetingRemoteDataSourceImpl
) : CellManagementRepository {

    /**
     * Both reason fields are passed on unchanged, null included, so any check on them happens
     * below this layer.
     */
    override suspend fun cancelCellMeeting(meetingId: Int, reason: String?, reasonText: String?): Any? =
        cellMeetingRemoteDataSource.cancelCellMeeting(meetingId, reason, reasonText)

    /**
     * The edit flag goes along with the same request body, so one path serves both sending a
     * report and changing it.
     */
    override suspend fun reportCellMeeting(meetingId: Int, edit: Boolean, request: CellMeetingReportRequest): Any? =
        cellMeetingRemoteDataSource.reportCellMeeting(meetingId, edit, request)

    override suspend fun updateCell(cellId: Int, cellUpdateRequest: CellUpdateRequest): Any? = TODO("nothing in the app calls this")
    override suspend fun deleteCell(cellId: Int): Any? = TODO("nothing in the app calls this")
    /**
     * The cell is named by an Int here, while addCellMember takes String ids and getCellMeetings a
     * Long, so callers convert ids per method.
     */
    override suspend fun updateCellMember(cellId: Int, cellMemberUpdateRequest: CellMemberUpdateRequest): Any? =
        cellRemoteDataSource.updateCellMember(cellId, cellMemberUpdateRequest)
    override suspend fun updateMaterial(cellId: Long, date: DateValue, materialId: Long, materialType: CellManagementRepository.MaterialType): Any? = TODO("nothing in the app calls this")
    override suspend fun createCellMaterial(id: String, requesterId: String, cellMaterialRequest: CellMaterialRequest): Any? = TODO("nothing in the app calls this")
    /**
     * Removal is by the membership's own id, not by cell and member, so the caller must already
     * hold that id.
     */
    override suspend fun deleteCellMembership(membershipId: Int): Any? = cellRemoteDataSource.deleteCellMembership(membershipId)
    /**
     * The start and end dates are strings that are not parsed here, so their format must already
     * suit the backend. A null lead or host is forwarded as null.
     */
    override suspend fun getCellMeetings(cellId: Long, page: Int, pageSize: Int, startDateValue: String, endDateValue: String, lead: Boolean?, host: Boolean?, meetingType: CellManagementRepository.MeetingType): Any? =
        cellMeetingRemoteDataSource.getCellMeetings(cellId, page, pageSize, startDateValue, endDateValue, lead, host, meetingType)
    override suspend fun addCellMember(cellId: String, tertiaryGroupId: String, memberId: String): Any? =
        cellRemoteDataSource.addCellMember(cellId, tertiaryGroupId, memberId)
    override suspend fun getCell(cellId: Int): Any? = cellRemoteDataSource.getCell(cellId)
    override suspend fun getCellList(): Any? = cellRemoteDataSource.getCellList()
    override suspend fun getCellMaterial(materialId: String): Any? = cellRemoteDataSource.getCellMaterial(materialId)
    override suspend fun getCellMaterials(cellId: Long, period: String): Any? = cellRemoteDataSource.getCellMaterials(cellId, period)
    /**
     * Size and page are Longs and expand an Int, all forwarded untouched.
     */
    override suspend fun getCellMemberProfiles(cellId: String, searchTerm: String, cellResourceUri: String, size: Long, page: Long, expand: Int): Any? =
        cellRemoteDataSource.getCellMemberProfiles(cellId, searchTerm, cellResourceUri, size, page, expand)
}
