/*
 * Maps each material response to a list row, one for one and in order, with the week label taken
 * from the material resources.
 */
package creditcard

import br.com.velrerix.data.network.model.cell.CellMaterialResponse
import br.com.velrerix.presentation.cell.management.material.list.MaterialCellUI
import mapper.Mapper
import materialcell.MaterialCellResources

/** Maps a cell's materials to the rows of the material list, each with the week it is for. */
class CreditCardRepositoryWrapper(private val materialCellResources: MaterialCellResources) : Mapper<List<CellMaterialResponse>, List<MaterialCellUI>> {
    /**
     * Id, title, url and resource URI are copied as they are; only the date is turned into a week.
     */
    override fun map(input: List<CellMaterialResponse>): List<MaterialCellUI> =
        input.map { MaterialCellUI(it.id, it.title, it.url, it.resourceUri, materialCellResources.week(it.date)) }
}
