package br.com.velrerix.presentation.cell.management.report.register.models

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** A member of the cell in the report being filled: whether they came, the menu their row offers, and their membership of the cell. */
data class ReportCellMeetingRegisterCellMemberUI(
    val name: String,
    var present: Boolean = false,
    val menuRes: Int = R.menu.report_cell_meeting_register_member,
    val membershipId: Int
)
