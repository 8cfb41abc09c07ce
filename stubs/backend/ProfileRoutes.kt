// Stand-in for the church's REST backend: the member's record at the church (photo, data, the alterations the
// church asks for, disputes), its confirmation or unlinking, and the sections of the profile with how much of each
// the member filled; the groups (tertiary groups) of the churches, searched by name or address page by page; the
// places of the address search, each resolved into the parts of its address; the addresses of each CEP, the
// countries and the states; the documents members send with their profile (a file as a data URI each).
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
        /** Where the church's review of the member's alterations stands ("REFUSED": the member is to mend them). */
        var alterationStatus = "REFUSED"
        val contestations = mutableListOf<String>()
        val documents = mutableListOf<MutableMap<String, Any?>>()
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

    init {
        listOf("BR" to "Brasil", "PT" to "Portugal", "AR" to "Argentina").forEach { (slug, name) -> addArea("country", slug, name) }
        listOf("SP" to "São Paulo", "RJ" to "Rio de Janeiro", "MG" to "Minas Gerais").forEach { (slug, name) -> addArea("state", slug, name) }
    }

    private fun addArea(kind: String, slug: String, name: String) {
        areas.getOrPut("/api/$kind/$slug/") { mapOf("id" to areas.size + 1, "name" to name, "resourceUri" to "/api/$kind/$slug/", "slug" to slug) }
    }

    /** The countries or the states, a page from "offset" of "limit". */
    private fun areaList(request: RecordedRequest, kind: String): MockResponse {
        val url = request.requestUrl!!
        val all = areas.filterKeys { it.startsWith("/api/$kind/") }.values.map { it - "resourceUri" + ("resource_uri" to it["resourceUri"]) }
        val offset = url.queryParameter("offset")?.toIntOrNull() ?: 0
        val limit = url.queryParameter("limit")?.toIntOrNull() ?: 20
        return backend.json(mapOf("meta" to mapOf("limit" to limit, "offset" to offset, "total_count" to all.size), "objects" to all.drop(offset).take(limit)))
    }

    /** The addresses of the places whose CEP is the one asked for (digits only). */
    private fun cep(cep: String) = backend.json(mapOf("objects" to places.values.filter { it["zip_code"].toString().filter(Char::isDigit) == cep }.map {
        mapOf("address" to it["address"], "neighborhood" to it["neighborhood"], "city" to it["city"], "city_uri" to it["city_uri"],
            "state" to areas[it["state_uri"]]?.get("name"), "state_uri" to it["state_uri"], "uf" to it["uf"], "country" to "Brasil",
            "country_uri" to it["country_uri"], "zip_code" to it["zip_code"])
    }))

    fun addPlace(id: String, address: String, neighborhood: String, city: String, uf: String, zipCode: String) {
        val cityUri = "/api/city/${areas.size + 1}/"
        areas[cityUri] = mapOf("id" to areas.size + 1, "name" to city, "resourceUri" to cityUri, "state" to "/api/state/$uf/")
        addArea("state", uf, uf)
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
        if (path.startsWith("/api/cep/") || path == "/api/country/" || path == "/api/state/") {
            if (backend.accounts.account(request) == null) return backend.error(401, "Não autorizado.")
            return if (path.startsWith("/api/cep/")) cep(path.removePrefix("/api/cep/").trimEnd('/')) else areaList(request, path.trim('/').substringAfter('/'))
        }
        if (!path.startsWith("/api/member/")) return null
        val account = backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
        val member = member(account)
        val own = "/api/member/${account.id}/"
        return when {
            path == "/api/member/profile-flow/" -> backend.json(mapOf("objects" to flows(member)))
            path.startsWith("/api/member/document/") -> document(member, request, path.removePrefix("/api/member/document/").trimEnd('/'))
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
                if (request.method == "PATCH") backend.body(request).entrySet().forEach { (key, json) ->
                    val value = json.takeUnless { it.isJsonNull }?.asString
                    when (key) {
                        "full_name" -> member.account.fullName = value.orEmpty()
                        "cpf" -> member.account.cpf = value
                        "mobile_phone" -> member.account.mobilePhone = value
                        else -> member.fields[key] = value
                    }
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

    /**
     * The member's documents: listed ("flow" being the member's id), sent (POST) or replaced (PATCH on its id); the
     * file comes as a base64 data URI of its mime type, for the member it is sent for.
     */
    private fun document(member: Member, request: RecordedRequest, id: String): MockResponse {
        if (request.method == "GET") {
            val owner = request.requestUrl!!.queryParameter("flow")
            if (owner != member.account.id.toString()) return backend.error(403, "Só é possível ver os próprios documentos.")
            return backend.json(mapOf("objects" to member.documents))
        }
        val body = backend.body(request)
        if (body["owner"]?.asString != "/api/member/${member.account.id}/") return backend.error(403, "Só é possível enviar os próprios documentos.")
        val file = body["file"].asJsonObject
        val mime = file["mime_type"].asString
        val content = file["file_content"].asString
        if (!content.startsWith("data:$mime;base64,")) return backend.error(400, "Envie o arquivo do documento.")
        val bytes = Base64.getDecoder().decode(content.substringAfter("base64,"))
        if (bytes.isEmpty()) return backend.error(400, "O arquivo chegou vazio.")
        val document = if (request.method == "PATCH") member.documents.firstOrNull { it["id"].toString() == id } ?: return backend.error(404, "Documento não encontrado.")
        else mutableMapOf<String, Any?>("id" to member.documents.size + 1).also { member.documents += it }
        document["name"] = body["name"].asString
        document["mime_type"] = mime
        document["size"] = bytes.size
        document["file"] = backend.url + "media/document/${member.account.id}/${document["id"]}-${bytes.size}"
        return backend.json(document, if (request.method == "POST") 201 else 200)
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
        else -> if (key.startsWith("document_")) member.documents.firstOrNull { it["name"] == key.removePrefix("document_") } else member.fields[key]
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
        "tertiary_group" to tertiaryGroups.firstOrNull { it["resource_uri"] == member.fields["tertiary_group"] },
        "pending_alteration" to if (member.refusedFields.isEmpty()) null else mapOf(
            "refused_fields" to member.refusedFields,
            "observations" to member.observations.map { mapOf("text" to it) },
            "admin_observation" to member.adminObservation?.let { mapOf("text" to it) },
            "status" to member.alterationStatus,
        ),
    )

    /** Each section's progress is the share of its steps the member has a value for. */
    private fun flows(member: Member) = SECTIONS.map { (section, title, steps) ->
        mapOf(
            "title" to title, "section" to section,
            "progress" to steps.count { value(member, it.first) != null } / steps.size.toFloat(),
            "steps" to steps.map { (key, type, stepTitle) -> mapOf("key" to key, "type" to type, "title" to stepTitle) },
        )
    }

    private companion object {
        /** Each section's steps: the member's field, the kind of input and its title. */
        val SECTIONS = listOf(
            Triple("basic_info", "Dados pessoais", listOf(Triple("full_name", "text", "Nome completo"),
                Triple("birthday", "date", "Data de nascimento"), Triple("gender", "choices", "Gênero"), Triple("mobile_phone", "number", "Celular"))),
            Triple("church", "Igreja", listOf(Triple("tertiarygroup_name", "church", "Seu grupo"),
                Triple("church_entry_mode", "choices", "Como entrou na igreja"))),
            Triple("documents", "Documentos e endereço", listOf(Triple("cpf", "cpf", "CPF"),
                Triple("place_of_birth", "place_of_birth", "Onde nasceu"), Triple("address", "address", "Endereço"),
                Triple("document_rg", "upload_documents", "RG"))),
        )
    }
}
