/*
 * Carries one meeting between the report screens as a Parcelable. name holds the meeting's date,
 * which meetingDate exposes again, and isCanceled mirrors cancel. The defaults let a meeting be
 * built with only an id and a name.
 */
package br.com.velrerix.presentation.cell.management.report.list

import android.os.Parcelable
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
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
    val cancelAdditionalInfo: String = "",
    val cellId: Long = 0,
    val present: List<String> = emptyList(),
    val visitors: Int = 0,
    val observation: String = "",
    val absent: List<String> = emptyList(),
    val subject: String = "",
    val material: MaterialCellUI? = null
) : Parcelable {
    val isCanceled: Boolean get() = cancel
    val meetingDate: String get() = name
    /**
     * Each name becomes a member row, with present ones marked true and absent ones false, rebuilt
     * on every read.
     */
    val presentMembers: List<ReportCellMeetingMemberUI> get() = present.map { ReportCellMeetingMemberUI(it, true) }
    val absentMembers: List<ReportCellMeetingMemberUI> get() = absent.map { ReportCellMeetingMemberUI(it, false) }
}
