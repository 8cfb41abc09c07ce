// Stand-in for the church's REST backend: its small groups and the members' participation in them (asked for, then
// approved by the group's leader, or approved at once in a group open to all).
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class SmallGroupRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Group(val id: Long, val name: String, val description: String?, val openEntry: Boolean) {
        val resourceUri = "/api/small-group/$id/"
    }

    class Membership(val id: Long, val account: AccountRoutes.Account, val group: Group) {
        var approved = false
    }

    val groups = mutableListOf<Group>()
    val memberships = mutableListOf<Membership>()
    private var lastId = 0L

    fun addGroup(name: String, description: String? = null, openEntry: Boolean = false) =
        Group(++lastId, name, description, openEntry).also { groups += it }

    /** The member's request to join [group], approved when [approved]. */
    fun join(account: AccountRoutes.Account, group: Group, approved: Boolean = false) =
        Membership(++lastId, account, group).also { it.approved = approved; memberships += it }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        if (!path.startsWith("/api/small-group/")) return null
        val account = backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
        val url = request.requestUrl!!
        val own = memberships.filter { it.account == account }
        return when {
            path == "/api/small-group/" -> {
                val search = url.queryParameter("search").orEmpty()
                page(url, groups.filter { group -> own.none { it.group == group } && group.name.contains(search, ignoreCase = true) }.map(::group))
            }
            path == "/api/small-group/membership/" && request.method == "POST" -> join(account, request)
            path == "/api/small-group/membership/" ->
                page(url, own.filter { it.approved == (url.queryParameter("approved") == "true") }.map(::membership))
            request.method == "DELETE" -> {
                val id = Regex("/membership/(\\d+)/$").find(path)?.groupValues?.get(1)?.toLong()
                val membership = own.find { it.id == id } ?: return backend.error(404, "Participação não encontrada.")
                memberships -= membership
                MockResponse().setResponseCode(204)
            }
            else -> null
        }
    }

    private fun join(account: AccountRoutes.Account, request: RecordedRequest): MockResponse {
        val body = backend.body(request)
        if (body["member"]?.asString != "/api/person/${account.id}/") return backend.error(403, "Só é possível pedir a própria participação.")
        val group = groups.find { it.resourceUri == body["small_group"]?.asString } ?: return backend.error(404, "Grupo não encontrado.")
        if (memberships.any { it.account == account && it.group == group }) return backend.error(400, "Você já pediu para participar deste grupo.")
        return backend.json(membership(join(account, group, approved = group.openEntry)), 201)
    }

    private fun page(url: okhttp3.HttpUrl, items: List<Any>): MockResponse {
        val offset = url.queryParameter("offset")?.toInt() ?: 0
        val limit = url.queryParameter("limit")?.toInt() ?: 20
        return backend.json(mapOf("meta" to mapOf("limit" to limit, "offset" to offset, "total_count" to items.size),
            "objects" to items.drop(offset).take(limit)))
    }

    private fun group(group: Group) =
        mapOf("id" to group.id, "name" to group.name, "description" to group.description, "resource_uri" to group.resourceUri)

    private fun membership(membership: Membership) = mapOf(
        "id" to membership.id, "approved" to membership.approved, "small_group" to group(membership.group),
        "resource_uri" to "/api/small-group/membership/${membership.id}/",
    )
}
