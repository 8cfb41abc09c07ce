package tertiarygroup

import br.com.velrerix.presentation.tertiarygroup.TertiaryGroupSearchUI
import mapper.Mapper

/** A group the backend found, under its church (the parent group), with the address that matched. */
data class TertiaryGroupSearchInput(
    val id: Int,
    val name: String,
    val parentGroupId: Int?,
    val parentGroupName: String?,
    val matchingAddress: String?,
)

/** Maps each found group to what the list shows. */
typealias TertiaryGroupSearchUIListMapper = Mapper<List<TertiaryGroupSearchInput>, List<TertiaryGroupSearchUI>>
