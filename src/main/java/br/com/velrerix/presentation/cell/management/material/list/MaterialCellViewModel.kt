/*
 * Loads a cell's materials for the chosen category and publishes them as a resource, together with
 * the cell's name for the title. start loads the name and the current tab once per cell id. select
 * sets the category, publishes loading and then the use case's result. A picked material stays in
 * opened until the screen calls onOpened, so the detail opens only once.
 */
package br.com.velrerix.presentation.cell.management.material.list

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.data.network.model.cell.CellDetailResponse
import br.com.velrerix.domain.repository.CellManagementRepository
import br.com.velrerix.domain.usecase.nomenclature.GetNomenclatureValueUseCase
import br.com.velrerix.presentation.cell.management.dashboard.CellDashboardHints
import creditcard.CreditCardRepositoryWrapper
import kotlinx.coroutines.launch
import resource.Resource
import w6.CellManagementUseCaseI
import w6.CellManagementUseCaseJ

/**
 * A cell's materials, current, next or previous as the tab chosen; with none, the message says so in the church's words.
 * A material picked opens as the list gives it (the definition also passes the detail's use case, which the list needs not).
 */
class MaterialCellViewModel(
    materialCellUseCase: CellManagementUseCaseI,
    private val materialCellRepository: CellManagementRepository,
    private val materialFilterUseCase: CellManagementUseCaseJ,
    private val creditCardRepository: CreditCardRepositoryWrapper,
    private val getNomenclatureValueUseCase: GetNomenclatureValueUseCase,
    application: Application,
) : AndroidViewModel(application) {

    private var cellId = 0L

    private val cellNameLiveData = MutableLiveData<String>()
    val cellName: LiveData<String> get() = cellNameLiveData

    private val categoryLiveData = MutableLiveData(CellMaterialCategoryUI.CURRENT)
    val category: LiveData<CellMaterialCategoryUI> get() = categoryLiveData

    private val materialsLiveData = MutableLiveData<Resource<List<MaterialCellUI>>>()
    val materials: LiveData<Resource<List<MaterialCellUI>>> get() = materialsLiveData

    private val openedLiveData = MutableLiveData<MaterialCellUI?>()
    val opened: LiveData<MaterialCellUI?> get() = openedLiveData

    /** Loads the cell's name and the materials of the tab chosen, once per screen. */
    fun start(cellId: Long) {
        // The view model outlives activity recreation, so the repeated start from onCreate returns
        // here without fetching again.
        if (this.cellId == cellId) return
        this.cellId = cellId
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            val cell = materialCellRepository.getCell(cellId.toInt()) as Result<CellDetailResponse>
            // A failed name lookup leaves cellName unset; the materials still load.
            if (cell is Result.Success) cellNameLiveData.value = cell.value.name
        }
        // category starts as CURRENT and is only ever set to a value, so the non-null assertion
        // holds.
        select(category.value!!)
    }

    fun select(category: CellMaterialCategoryUI) {
        categoryLiveData.value = category
        materialsLiveData.value = Resource.loading()
        viewModelScope.launch {
            // The category's enum name, lowercased, is the filter passed to the use case; for
            // example, CURRENT becomes current.
            materialsLiveData.value = when (val result = materialFilterUseCase.execute(cellId, category.name.lowercase())) {
                is Result.Success -> if (result.value.isEmpty()) {
                    // An empty list is published as an error that carries the church's no-material
                    // text and an empty list, so the screen shows that message and no rows.
                    Resource.error(getNomenclatureValueUseCase.getNomenclatureValue(CellDashboardHints.noMaterialHint), emptyList())
                } else {
                    // creditCardRepository.map turns the use case's items into the MaterialCellUI
                    // list that the screen binds.
                    Resource.success(creditCardRepository.map(result.value))
                }
                is Result.Error -> Resource.error(message(result))
            }
        }
    }

    fun open(material: MaterialCellUI) {
        // The screen's observer launches the detail for this value and then clears it with
        // onOpened.
        openedLiveData.value = material
    }

    /** The material was opened; a screen coming back shows the list again. */
    fun onOpened() {
        openedLiveData.value = null
    }

    private fun message(error: Result.Error) =
        error.message?.error?.message ?: getApplication<Application>().getString(R.string.material_cell_load_fail)
}
