package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A member of the cell in a filed report, present or absent. */
@Parcelize
data class ReportCellMeetingMemberUI(val name: String, val present: Boolean) : Parcelable
