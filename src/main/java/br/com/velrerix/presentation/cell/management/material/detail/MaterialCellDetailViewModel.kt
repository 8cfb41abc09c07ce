/*
 * Publishes one material to the detail screen, starting from a loading resource. A material handed
 * in by the caller is shown as it is. Only without one is it fetched through the use case by its
 * resource address, then mapped to MaterialCellUI or turned into an error text. Navigation is a
 * single LiveData that the screen observes, including the download steps it sets through navigate.
 */
package br.com.velrerix.presentation.cell.management.material.detail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.usecase.nomenclature.GetNomenclatureValueUseCase
import br.com.velrerix.presentation.cell.management.dashboard.CellDashboardHints
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import kotlinx.coroutines.launch
import resource.Resource
import w6.CellManagementUseCaseI

/** A cell material, given or loaded from its address, and the steps of its download. */
class MaterialCellDetailViewModel(
    materialCellUI: MaterialCellUI?,
    materialResourceUri: String,
    val cellName: String,
    private val materialCellUseCase: CellManagementUseCaseI,
    private val getNomenclatureValueUseCase: GetNomenclatureValueUseCase,
    application: Application,
) : AndroidViewModel(application) {

    private val resourceLiveData = MutableLiveData<Resource<MaterialCellUI>>(Resource.loading())
    val resource: LiveData<Resource<MaterialCellUI>> get() = resourceLiveData

    private val navigationLiveData = MutableLiveData(MaterialCellDetailNavigationOption.IDLE)
    val navigation: LiveData<MaterialCellDetailNavigationOption> get() = navigationLiveData

    private val titleLiveData = MutableLiveData<String>()
    val title: LiveData<String> get() = titleLiveData

    init {
        viewModelScope.launch {
            // The title is set before either branch, so it appears whether the material is given
            // or fetched.
            titleLiveData.value = getNomenclatureValueUseCase.getNomenclatureValue(CellDashboardHints.materialHint)
            if (materialCellUI != null) {
                resourceLiveData.value = Resource.success(materialCellUI)
                // Returning here skips the fetch, so materialResourceUri is not used when a
                // material was given.
                return@launch
            }
            // On failure the server's nested error message is shown, or the app's load-failure
            // string when that message is null.
            resourceLiveData.value = when (val result = materialCellUseCase.execute(materialResourceUri)) {
                is Result.Success -> Resource.success(result.value.let { MaterialCellUI(it.id, it.title, it.url, it.resourceUri) })
                is Result.Error -> Resource.error(
                    result.message?.error?.message ?: getApplication<Application>().getString(R.string.material_cell_detail_load_fail)
                )
            }
        }
    }

    fun navigate(option: MaterialCellDetailNavigationOption) {
        // Every option other than download processing stays as the current value until the next
        // call, so an observer that attaches later still receives it.
        navigationLiveData.value = option
        // A tapped download goes back to idle once delivered, so a new observer after recreation
        // does not start it again.
        if (option == MaterialCellDetailNavigationOption.MATERIAL_DOWNLOAD_PROCESSING) {
            navigationLiveData.value = MaterialCellDetailNavigationOption.IDLE
        }
    }
}
