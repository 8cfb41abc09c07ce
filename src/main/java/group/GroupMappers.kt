/*
 * Paged group search. GroupRequestMapper turns a term and the previous page's metadata into query
 * parameters. The Gson-parsed GroupResponse is then flattened by GroupResponseMapper into a
 * TertiaryGroupSearchInput with its parent's id and name.
 */
package group

import com.google.gson.annotations.SerializedName
import mapper.Mapper
import response.PageMeta
import tertiarygroup.TertiaryGroupSearchInput

/** A group as the backend sends it, with its church (the parent group). */
data class GroupResponse(
    val id: Int = 0,
    val name: String = "",
    @SerializedName("parent_group") val parentGroup: Parent? = null,
    @SerializedName("address_full") val addressFull: String? = null,
) {
    /**
     * Both fields are nullable, so a parent can come with an id but no name.
     */
    data class Parent(val id: Int? = null, val name: String? = null)
}

class GroupResponseMapper : Mapper<GroupResponse, TertiaryGroupSearchInput> {
    /**
     * A group without a parent group gives null for both the parent id and the parent name.
     */
    override fun map(input: GroupResponse) =
        TertiaryGroupSearchInput(input.id, input.name, input.parentGroup?.id, input.parentGroup?.name, input.addressFull)
}

/** What is searched for and after which page. */
data class GroupSearchRequest(val term: String, val after: PageMeta?)

/** The search's query: the term, and the offset of the page after the one given (the first page without one). */
class GroupRequestMapper : Mapper<GroupSearchRequest, Map<String, String>> {
    override fun map(input: GroupSearchRequest): Map<String, String> {
        // After a page with offset 20 and limit 20, the next offset is 40; with no previous page
        // it is 0.
        val offset = input.after?.let { it.offset + it.limit } ?: 0
        // The limit is always PAGE_SIZE, whatever limit the previous page had.
        return mapOf("search" to input.term, "offset" to offset.toString(), "limit" to PAGE_SIZE.toString())
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}

/** The groups kept on the device: none are kept, each search asks the backend. */
class GroupLocalDataSourceImpl
