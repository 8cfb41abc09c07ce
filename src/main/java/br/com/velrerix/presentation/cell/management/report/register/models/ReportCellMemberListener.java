/*
 * Callback for removing or editing a member in a report register list, passing the member and its
 * list position.
 */
package br.com.velrerix.presentation.cell.management.report.register.models;

public interface ReportCellMemberListener {
    void onMemberRemoved(ReportCellMeetingRegisterCellMemberUI member,int position);

    void onMemberEdited(ReportCellMeetingRegisterCellMemberUI member,int position);
}
