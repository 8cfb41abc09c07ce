/*
 * The kinds of people a report's list can hold; the add and search screens both pass PARTICIPANT.
 */
package br.com.velrerix.presentation.cell.management.report.register.models

/** Whom a report's list holds: the cell's members taking part, or visitors. */
enum class ReportCellMeetingRegisterMemberStatus {
    PARTICIPANT,
    VISITOR
}
