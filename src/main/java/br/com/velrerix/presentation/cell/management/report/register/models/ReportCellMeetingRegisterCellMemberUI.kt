package br.com.velrerix.presentation.cell.management.report.register.models

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R

/** A member of the cell in the report being filled: whether they came, and the menu their row offers. */
data class ReportCellMeetingRegisterCellMemberUI(
    val name: String,
    var present: Boolean = false,
    val menuRes: Int = R.menu.report_cell_meeting_register_member
)
