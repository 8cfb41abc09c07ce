/*
 * Loads the cells the member leads as soon as the view model is made, and publishes them as a
 * state that starts Idle, turns Loading, then ends Processed or Error. On success it first looks
 * up the church's wording for the material button and, for an empty list, the empty message, so
 * both are set before observers of cells see the Processed state. On failure the same error text
 * goes to both message and the Error state. Calling load again repeats the whole cycle.
 */
package br.com.velrerix.presentation.cell.management.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellResponse
import br.com.velrerix.domain.usecase.nomenclature.GetNomenclatureValueUseCase
import cellmanagement.CellDashboardUseCase
import kotlinx.coroutines.launch
import state.KidState

/** The cells the member leads; with none, the message says so in the church's words. */
class DashboardCellViewModel(
    private val cellDashboardUseCase: CellDashboardUseCase,
    private val getNomenclatureValueUseCase: GetNomenclatureValueUseCase,
    application: Application,
) : AndroidViewModel(application) {

    private val cellsLiveData = MutableLiveData<KidState<List<CellResponse>>>(KidState.Idle())
    val cells: LiveData<KidState<List<CellResponse>>> get() = cellsLiveData

    private val messageLiveData = MutableLiveData<String?>()
    val message: LiveData<String?> get() = messageLiveData

    /** The cells' button to their material, in the church's words. */
    private val seeMaterialLiveData = MutableLiveData<String>()
    val seeMaterial: LiveData<String> get() = seeMaterialLiveData

    init {
        load()
    }

    fun load() {
        cellsLiveData.value = KidState.Loading()
        viewModelScope.launch {
            when (val result = cellDashboardUseCase.getCells()) {
                is Result.Success -> {
                    seeMaterialLiveData.value = getNomenclatureValueUseCase.getNomenclatureValue(CellDashboardHints.seeMaterialHint)
                    // A non-empty list sets the message back to null, so a reload that finds cells
                    // hides any earlier empty or error text.
                    messageLiveData.value = if (result.value.isEmpty()) {
                        getNomenclatureValueUseCase.getNomenclatureValue(CellDashboardHints.loadingEmptyHint)
                    } else {
                        null
                    }
                    cellsLiveData.value = KidState.Processed(result.value)
                }
                is Result.Error -> {
                    // Prefers the server's nested error message; when any link of that chain is
                    // null, the app's generic dashboard error string is used instead.
                    val error = result.message?.error?.message ?: getApplication<Application>().getString(R.string.dashboard_cell_msg_error)
                    messageLiveData.value = error
                    cellsLiveData.value = KidState.Error(error)
                }
            }
        }
    }
}
