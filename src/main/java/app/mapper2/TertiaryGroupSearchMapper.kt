/*
 * Converts a tertiary group search input into its UI model by copying id, name, parent group id,
 * parent group name and matching address across one for one. map only delegates to toUiModel, so
 * field changes belong there.
 */
package app.mapper2

import br.com.velrerix.presentation.tertiarygroup.TertiaryGroupSearchUI

import mapper.Mapper

import tertiarygroup.TertiaryGroupSearchInput

class TertiaryGroupSearchMapper :
    Mapper<TertiaryGroupSearchInput, TertiaryGroupSearchUI> {
    override fun map(input: TertiaryGroupSearchInput) = toUiModel(input)

    private fun toUiModel(input: TertiaryGroupSearchInput) =
        TertiaryGroupSearchUI(
            id = input.id,
            name = input.name,
            parentGroupId = input.parentGroupId,
            parentGroupName = input.parentGroupName,
            matchingAddress = input.matchingAddress
        )
}
