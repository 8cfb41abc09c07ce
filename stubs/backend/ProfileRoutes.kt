// Stand-in for the church's REST backend: the member's record at the church (photo, data, the alterations the
// church asks for, disputes), its confirmation or unlinking, and the sections of the profile with how much of each
// the member filled; the groups (tertiary groups) of the churches, searched by name or address page by page; the
// places of the address search, each resolved into the parts of its address.
package backend

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.Base64

class ProfileRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    /** The member record of an account. */
    class Member(val account: AccountRoutes.Account) {
        val fields = mutableMapOf<String, Any?>()
        var photoBytes: ByteArray? = null
        var refusedFields = listOf<String>()
        var observations = listOf<String>()
        var adminObservation: String? = null
        val contestations = mutableListOf<String>()
    }

    private val members = mutableMapOf<Int, Member>()

    /** The groups members can belong to, each under a church (its parent group). */
    val tertiaryGroups = mutableListOf<Map<String, Any?>>()

    fun addTertiaryGroup(name: String, churchId: Int, churchName: String, address: String? = null) {
        tertiaryGroups += mapOf("id" to tertiaryGroups.size + 1, "name" to name,
            "parent_group" to mapOf("id" to churchId, "name" to churchName), "address_full" to address,
            "resource_uri" to "/api/tertiarygroup/${tertiaryGroups.size + 1}/")
    }

    /** The groups whose name or address holds the term, a page from "offset" of "limit" groups. */
    private fun searchTertiaryGroups(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val term = url.queryParameter("search").orEmpty().trim()
        val found = tertiaryGroups.filter { group ->
            listOf(group["name"], group["address_full"]).any { (it as String?)?.contains(term, ignoreCase = true) == true }
        }
        val offset = url.queryParameter("offset")?.toIntOrNull() ?: 0
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 20
        val next = if (offset + limit < found.size) "/api/tertiarygroup/?offset=${offset + limit}&limit=$limit" else null
        return backend.json(mapOf("meta" to mapOf("limit" to limit, "offset" to offset, "total_count" to found.size, "next" to next),
            "objects" to found.drop(offset).take(limit)))
    }

    /** The places the address search finds, by id, each with the parts of its address. */
    val places = mutableMapOf<String, Map<String, Any?>>()

    /** The cities, states and countries of those places, by their addresses. */
    private val areas = mutableMapOf<String, Map<String, Any?>>()

    fun addPlace(id: String, address: String, neighborhood: String, city: String, uf: String, zipCode: String) {
        val cityUri = "/api/city/${areas.size + 1}/"
        areas[cityUri] = mapOf("id" to areas.size + 1, "name" to city, "resourceUri" to cityUri, "state" to "/api/state/$uf/")
        areas["/api/state/$uf/"] = mapOf("id" to areas.size + 1, "name" to uf, "resourceUri" to "/api/state/$uf/", "slug" to uf)
        areas["/api/country/BR/"] = mapOf("id" to 1, "name" to "Brasil", "resourceUri" to "/api/country/BR/", "slug" to "BR")
        places[id] = mapOf("address" to address, "neighborhood" to neighborhood, "city" to city, "uf" to uf, "zip_code" to zipCode,
            "city_uri" to cityUri, "state_uri" to "/api/state/$uf/", "country_uri" to "/api/country/BR/")
    }

    /** A member's address as sent, with its city, state and country found by their addresses. */
    fun location(account: AccountRoutes.Account, sent: JsonObject): Map<String, Any?> {
        val fields = sent.entrySet().associate { (key, value) -> key to value.takeUnless { it.isJsonNull }?.asString }
        return fields + mapOf("id" to account.id, "resource_uri" to "/api/location/${account.id}/",
            "city" to areas[fields["city"]], "state" to areas[fields["state"]], "country" to areas[fields["country"]])
    }

    fun member(account: AccountRoutes.Account) = members.getOrPut(account.id) { Member(account) }

    /** The church refuses some of the member's fields, with its notes to the member. */
    fun refuse(account: AccountRoutes.Account, fields: List<String>, observations: List<String>, adminObservation: String? = null) {
        val member = member(account)
        member.refusedFields = fields
        member.observations = observations
        member.adminObservation = adminObservation
    }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        if (path == "/api/tertiarygroup/") {
            return if (backend.accounts.account(request) == null) backend.error(401, "Não autorizado.") else searchTertiaryGroups(request)
        }
        if (path.startsWith("/api/place/")) {
            if (backend.accounts.account(request) == null) return backend.error(401, "Não autorizado.")
            return places[path.removePrefix("/api/place/").trimEnd('/')]?.let { backend.json(it) } ?: backend.error(404, "Endereço não encontrado.")
        }
        if (!path.startsWith("/api/member/")) return null
        val account = backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
        val member = member(account)
        val own = "/api/member/${account.id}/"
        return when {
            path == "/api/member/profile-flow/" -> backend.json(mapOf("objects" to flows(member)))
            path == "/api/member/contestation/" && request.method == "POST" -> contest(member, request)
            !path.startsWith(own) -> backend.error(403, "Só é possível mudar o próprio cadastro.")
            !account.memberLinked -> backend.error(404, "Nenhum cadastro de membro ligado a esta conta.")
            path == own && request.method == "PATCH" -> patchPerson(member, backend.body(request))
            path == own + "validated/" && request.method == "PATCH" -> {
                account.validated = true
                backend.json(backend.accounts.person(account))
            }
            path == own + "unlink/" && request.method == "POST" -> {
                val person = backend.accounts.person(account)
                account.memberLinked = false
                backend.json(person)
            }
            path == own + "profile/" -> {
                if (request.method == "PATCH") backend.body(request).entrySet().forEach { (key, value) ->
                    member.fields[key] = value.takeUnless { it.isJsonNull }?.asString
                }
                backend.json(record(member))
            }
            else -> null
        }
    }

    /** The photo comes as a base64 data URI whose decoded size must be the length sent with it. */
    private fun patchPerson(member: Member, body: JsonObject): MockResponse {
        val photo = body["photo"]?.takeUnless { it.isJsonNull }?.asJsonObject ?: return backend.json(backend.accounts.person(member.account))
        val uri = photo["uri"]?.asString.orEmpty()
        if (!uri.startsWith("data:image/")) return backend.error(400, "Envie a foto como imagem.")
        val bytes = Base64.getDecoder().decode(uri.substringAfter("base64,"))
        if (bytes.isEmpty() || bytes.size.toLong() != photo["content_length"]?.asLong) return backend.error(400, "A foto chegou incompleta.")
        member.photoBytes = bytes
        member.account.photo = backend.url + "media/member/${member.account.id}/photo-${bytes.size}.jpg"
        return backend.json(backend.accounts.person(member.account))
    }

    private fun contest(member: Member, request: RecordedRequest): MockResponse {
        val body = backend.body(request)
        if (body["member"]?.asString != "/api/member/${member.account.id}/") return backend.error(403, "Só é possível contestar o próprio cadastro.")
        val message = body["message"]?.asString.orEmpty()
        if (message.isBlank()) return backend.error(400, "Conte o que está errado no cadastro.")
        member.contestations += message
        return backend.json(mapOf("id" to member.contestations.size, "message" to message), 201)
    }

    private fun value(member: Member, key: String): Any? = when (key) {
        "full_name" -> member.account.fullName
        "email" -> member.account.email
        "cpf" -> member.account.cpf
        "mobile_phone" -> member.account.mobilePhone
        else -> member.fields[key]
    }

    private fun record(member: Member) = mapOf(
        "id" to member.account.id,
        "full_name" to member.account.fullName,
        "email" to member.account.email,
        "cpf" to member.account.cpf,
        "mobile_phone" to member.account.mobilePhone,
        "birthday" to member.fields["birthday"],
        "gender" to member.fields["gender"],
        "profile_type" to member.fields["profile_type"],
        "has_cell_info" to (member.fields["tertiarygroup_name"] != null),
        "pending_alteration" to if (member.refusedFields.isEmpty()) null else mapOf(
            "refused_fields" to member.refusedFields,
            "observations" to member.observations.map { mapOf("text" to it) },
            "admin_observation" to member.adminObservation?.let { mapOf("text" to it) },
            "status" to "REFUSED",
        ),
    )

    /** Each section's progress is the share of its steps the member has a value for. */
    private fun flows(member: Member) = SECTIONS.map { (section, title, keys) ->
        mapOf(
            "title" to title, "section" to section,
            "progress" to keys.count { value(member, it) != null } / keys.size.toFloat(),
            "steps" to keys.map { mapOf("key" to it) },
        )
    }

    private companion object {
        val SECTIONS = listOf(
            Triple("basic_info", "Dados pessoais", listOf("full_name", "email", "cpf", "birthday", "gender", "mobile_phone")),
            Triple("church", "Igreja", listOf("tertiarygroup_name", "profile_type")),
        )
    }
}
