/*
 * Drives the cancel screen: it owns the form model, the meeting being cancelled and a navigation
 * state that the activity observes. navigate is the single entry point. A
 * CANCEL_REQUEST_PROCESSING request validates the form, calls the cell management use case in a
 * coroutine, and reports the outcome as a later navigation value.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.presentation.cell.management.report.list.ReportCellMeetingUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import cellmanagement.CellManagementUseCase

class ReportCellMeetingCancelViewModel(
    context: Context,
    ui: ReportCellMeetingUI?,
    private val cancelCellMeetingUseCase: CellManagementUseCase
) : ViewModel() {

    val model = ReportCellMeetingCancelModel(context)

    /**
     * Starts with the meeting from the intent. On success it is replaced with a cancelled copy,
     * which the activity returns as its result.
     */
    private val uiLiveData = MutableLiveData<ReportCellMeetingUI?>(ui)
    val ui: LiveData<ReportCellMeetingUI?>
        get() = uiLiveData

    private val navigationLiveData = MutableLiveData(ReportCellMeetingCancelNavigationOption.IDLE)
    val navigation: LiveData<ReportCellMeetingCancelNavigationOption>
        get() = navigationLiveData

    fun navigate(option: ReportCellMeetingCancelNavigationOption) {
        if (option == ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSING) {
            // When validation fails the method returns before posting anything, so navigation
            // stays unchanged and the problems appear only through model.errors.
            if (!model.validate())
                return

            val reason = model.getSelectedReasonName()
            // Dispatchers.Main dispatches this block to run later, so the PROCESSING value set at
            // the end of navigate reaches observers before the result does.
            CoroutineScope(Dispatchers.Main).launch {
                // A null meeting sends id 0, and the free text may be null.
                val result = cancelCellMeetingUseCase.execute(
                    uiLiveData.value?.id ?: 0,
                    reason,
                    model.reasonTextField.get()
                )

                if (result is Result.Success) {
                    // cancelReason keeps the localized label, not the key sent to the use case. ui
                    // is updated before PROCESSED is posted so that the activity's result carries
                    // the cancelled copy.
                    val uiWithCancel = uiLiveData.value?.copy(
                        cancel = true,
                        reported = true,
                        statusColor = R.color.on_surface_variant,
                        cancelReason = model.reasonField.get() ?: "",
                        cancelAdditionalInfo = model.reasonTextField.get() ?: ""
                    )
                    uiLiveData.value = uiWithCancel

                    navigationLiveData.value =
                        ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_PROCESSED
                } else {
                    navigationLiveData.value =
                        ReportCellMeetingCancelNavigationOption.CANCEL_REQUEST_ERROR
                }
            }
        }
        // Every option is published as given, including PROCESSING; only a request that fails
        // validation skips this line.
        navigationLiveData.value = option
    }
}
