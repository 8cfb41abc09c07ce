/*
 * Navigation targets and request steps of canceling a meeting report.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

enum class ReportCellMeetingCancelNavigationOption {
    IDLE,
    BACK,
    CANCEL_REQUEST_PROCESSING,
    CANCEL_REQUEST_ERROR,
    CANCEL_REQUEST_PROCESSED
}
