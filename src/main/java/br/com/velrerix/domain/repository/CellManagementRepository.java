/*
 * Declares the operations for managing cells: reading a cell, the cell list, meetings, members and
 * materials, and updating, deleting, cancelling or reporting them. Every method takes a Kotlin
 * Continuation last and returns Object, which is the form Kotlin suspend functions take when seen
 * from Java. The result is therefore delivered through the coroutine machinery and is not a typed
 * return value. A cell id is an int, a long or a String depending on the method, so callers may
 * need to convert it per call. The nested enums filter meeting listings and choose which material
 * updateMaterial acts on.
 */
package br.com.velrerix.domain.repository;

import kotlin.coroutines.Continuation;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import cellmanagement.CellMaterialRequest;
import cellmanagement.CellMemberUpdateRequest;
import cellmanagement.CellUpdateRequest;

import org.jetbrains.annotations.NotNull;

import app.date.DateValue;
import br.com.velrerix.data.network.model.cell.CellMeetingReportRequest;

public interface CellManagementRepository {

    Object updateCell(int cellId, CellUpdateRequest cellUpdateRequest, Continuation continuation);

    Object deleteCell(int cellId, Continuation continuation);

    Object updateCellMember(int cellId, CellMemberUpdateRequest cellMemberUpdateRequest, Continuation continuation);

    Object updateMaterial(long cellId, DateValue date, long materialId, MaterialType materialType, Continuation continuation);

    Object createCellMaterial(String id, String requesterId, CellMaterialRequest cellMaterialRequest, Continuation continuation);

    Object deleteCellMembership(int membershipId, Continuation continuation);

    /**
     * Pages through a cell's meetings between two dates passed as strings. lead and host are boxed
     * Booleans, so they can be passed as null. meetingType picks ALL, PENDING or FILLED.
     */
    Object getCellMeetings(long cellId, int page, int pageSize, String startDateValue, String endDateValue, Boolean lead, Boolean host, MeetingType meetingType, Continuation continuation);

    Object addCellMember(String cellId, String tertiaryGroupId, String memberId, Continuation continuation);

    Object getCell(int cellId, Continuation continuation);

    Object getCellList(Continuation continuation);

    Object getCellMaterial(String materialId, Continuation continuation);

    /**
     * The cell's materials of a period: current, next or previous.
     */
    Object getCellMaterials(long cellId, String period, Continuation continuation);

    Object getCellMemberProfiles(String cellId, String searchTerm, String cellResourceUri, long size, long page, int expand, Continuation continuation);

    Object cancelCellMeeting(int meetingId, String reason, String reasonText, Continuation continuation);

    /**
     * Files a meeting's report, or with edit changes the one filed.
     */
    Object reportCellMeeting(int meetingId, boolean edit, CellMeetingReportRequest request, Continuation continuation);

    /**
     * Filter passed to getCellMeetings: all meetings, only pending ones or only filled ones.
     */
    enum MeetingType {
        ALL,
        PENDING,
        FILLED;

        private static final EnumEntries<MeetingType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<MeetingType> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Passed to updateMaterial to choose between the next and the previous material for the given
     * date.
     */
    enum MaterialType {
        NEXT,
        PREVIOUS;

        private static final EnumEntries<MaterialType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<MaterialType> getEntries() {
            return $ENTRIES;
        }
    }
}
