package br.com.velrerix.presentation.di

import br.com.velrerix.presentation.cell.management.material.detail.MaterialCellDetailViewModel
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Caller passes three parameters in order: MaterialCellUI (null when only its address is known), the material's
 * resource uri, then cell name. Both are Strings, so swapping them resolves silently with wrong values.
 */
object MaterialCellDetailViewModelDefinition : Function2<Scope, ParametersHolder, MaterialCellDetailViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MaterialCellDetailViewModel {
        return MaterialCellDetailViewModel(
            materialCellUI = parameters.elementAt(0, MaterialCellUI::class),
            materialResourceUri = parameters.elementAt(1, String::class),
            cellName = parameters.elementAt(2, String::class),
            materialCellUseCase = scope.get(),
            getNomenclatureValueUseCase = scope.get(),
            application = scope.get(),
        )
    }
}
