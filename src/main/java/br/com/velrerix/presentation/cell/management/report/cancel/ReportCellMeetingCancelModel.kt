/*
 * Holds the form state for cancelling a meeting: the localized reason labels, the chosen label and
 * free text bound from the layout, whether the free-text input is shown, and per-field validation
 * errors. The selected text is mapped back to a CancelReason by comparing it with each reason's
 * localized resource string.
 */
package br.com.velrerix.presentation.cell.management.report.cancel

import android.content.Context
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import java.util.EnumMap

class ReportCellMeetingCancelModel(
    val context: Context
) {
    val reasons = MutableLiveData<List<String>>()
    val reasonField = ObservableField<String>()
    val reasonTextField = ObservableField<String>()
    val reasonTextVisible = MutableLiveData(false)
    /**
     * Maps each failing field to the string resource of its message. validate replaces the map on
     * every call, so an empty map clears earlier errors.
     */
    val errors = MutableLiveData<EnumMap<FieldType, Int>>()

    /**
     * reasonNameSource is the label shown to the user; reasonName is the key passed on to the use
     * case.
     */
    enum class CancelReason(
        val reasonNameSource: Int,
        val reasonName: String
    ) {
        FERIADO(R.string.report_cell_meeting_cancel_reason_holiday, "holiday"),
        IMPREVISTOS_PESSOAIS(
            R.string.report_cell_meeting_cancel_reason_personal,
            "personal_reason"
        ),
        OTHER(R.string.report_cell_meeting_cancel_reason_other, "other")
    }

    enum class FieldType {
        REASON, REASON_TEXT
    }

    init {
        reasons.value = CancelReason.values()
            .map { context.resources.getString(it.reasonNameSource) }

        // The free-text input is visible only while the chosen label equals the localized OTHER
        // label.
        reasonField.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                reasonTextVisible.value =
                    (sender as ObservableField<*>).get() == context.resources.getString(CancelReason.OTHER.reasonNameSource)
            }
        })
    }

    /**
     * Precondition: reasonField must hold one of the labels, because first throws
     * NoSuchElementException when nothing matches.
     */
    fun getSelectedReasonName(): String = CancelReason.values()
        .first { context.resources.getString(it.reasonNameSource) == reasonField.get() }.reasonName

    /**
     * Example: OTHER chosen with blank text yields {REASON_TEXT}, which is published to errors,
     * and the method returns false. A blank reason yields {REASON}.
     */
    fun validate(): Boolean = EnumMap<FieldType, Int>(FieldType::class.java).apply {
        if (reasonField.get().isNullOrBlank()) {
            put(FieldType.REASON, R.string.report_cell_meeting_cancel_reason_not_filled)
        }

        if (reasonField.get() == context.getString(CancelReason.OTHER.reasonNameSource)) {
            if (reasonTextField.get().isNullOrBlank()) {
                put(
                    FieldType.REASON_TEXT,
                    R.string.report_cell_meeting_cancel_reason_text_not_filled
                )
            }
        }

    }.also {
        errors.value = it
    }.isEmpty()
}
