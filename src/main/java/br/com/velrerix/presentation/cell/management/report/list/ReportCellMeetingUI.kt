package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A cell meeting as the report screens show it, and hand on to each other. */
@Parcelize
data class ReportCellMeetingUI(
    val id: Int,
    val name: String,
    val cancel: Boolean = false,
    val reported: Boolean = false,
    val statusColor: Int = 0,
    val cancelReason: String = "",
    val cancelAdditionalInfo: String = ""
) : Parcelable
