/*
 * Model for a group search result row, with the diff rules its list uses.
 */
package br.com.velrerix.presentation.tertiarygroup

import androidx.recyclerview.widget.DiffUtil
import app.util.UserSession

/** A group found by the search, under its church (the parent group), with the address that matched. */
data class TertiaryGroupSearchUI(
    val id: Int,
    val name: String,
    val parentGroupId: Int?,
    val parentGroupName: String?,
    val matchingAddress: String?,
) {
    /** The group's address at the backend, the value a member's record keeps. */
    val uri: String get() = "/api/tertiarygroup/$id/"

    fun name() = name

    /**
     * Skips missing parts: a parent "A" with no address gives "A", and with both missing the
     * result is an empty string.
     */
    fun description() = listOfNotNull(parentGroupName, matchingAddress).joinToString(" · ")

    /** A group of another church than this app's, whose church is not active in the app. */
    fun isOtherGroup(): Boolean {
        val church = UserSession.getInstance().subGroup?.id
        // With no church in the session this is false. Otherwise a group with no parent also
        // counts, since null never equals the church id.
        return church != null && parentGroupId != church
    }
}

class TertiaryGroupDiffCallback : DiffUtil.ItemCallback<TertiaryGroupSearchUI>() {
    /**
     * Same id means the same row. areContentsTheSame then compares all five constructor fields
     * through data class equality.
     */
    override fun areItemsTheSame(oldItem: TertiaryGroupSearchUI, newItem: TertiaryGroupSearchUI) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: TertiaryGroupSearchUI, newItem: TertiaryGroupSearchUI) = oldItem == newItem
}
