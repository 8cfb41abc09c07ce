// Stand-in for the church's REST backend: the cells (small home groups) with their leader and members, and the
// meetings each cell holds, which the leader reports or cancels; and the church's nomenclatures, its own names for
// the cell, its leader, its material...
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Serves the cell endpoints from in-memory lists; the nomenclature list needs no login, but every
 * path under /api/cell/ needs an account the account routes recognize, and most lookups only find
 * cells that account leads. One counter, lastId, numbers cells, meetings, materials, nomenclatures
 * and memberships alike, so no two of them share an id. Membership ids are handed out only when a
 * cell's detail lists its members, so updating or removing a member by membership id finds only
 * members that such a request has already numbered. Meetings are paged by page and page_size,
 * which default to 1 and 20, so offset is (page − 1) × size. A report is taken by POST only while
 * the meeting is unreported and by PUT only once it is reported. The current materials are those
 * dated from six days ago through today.
 */
class CellRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Cell(val id: Int, val name: String, val leader: AccountRoutes.Account) {
        val members = mutableListOf<String>()
        /** Each member's membership of the cell, by name, and the members the leader marked as having accepted Jesus. */
        val memberships = mutableMapOf<String, Int>()
        val acceptedJesus = mutableSetOf<String>()
    }

    class Meeting(val id: Int, val cell: Cell, val date: String) {
        var canceled = false
        var cancelReason: String? = null
        var cancelReasonText: String? = null
        var reported = false
        val present = mutableListOf<String>()
        var visitors = 0
        var observation = ""
        var subject = ""
        var material: Material? = null

        /** Filled (reported or canceled) or pending. */
        val filled get() = reported || canceled
    }

    /** A study (a PDF) the cells follow, for the week of its date (yyyy-MM-dd). */
    class Material(val id: Int, val cell: Cell, val title: String, val date: String)

    class Nomenclature(val id: Int, val field: String, val gender: String, val singular: String, val plural: String)

    val nomenclatures = mutableListOf<Nomenclature>()
    val cells = mutableListOf<Cell>()
    val meetings = mutableListOf<Meeting>()
    val materials = mutableListOf<Material>()
    private var lastId = 0

    fun addCell(name: String, leader: AccountRoutes.Account) = Cell(++lastId, name, leader).also { cells += it }

    fun addMaterial(cell: Cell, title: String, date: String = "") = Material(++lastId, cell, title, date).also { materials += it }

    fun addMeeting(cell: Cell, date: String) = Meeting(++lastId, cell, date).also { meetings += it }

    /** The church names [field] (cell, cell_leader, material...) its own way; a name given again replaces the last. */
    fun name(field: String, gender: String, singular: String, plural: String) {
        nomenclatures.removeAll { it.field == field }
        nomenclatures += Nomenclature(++lastId, field, gender, singular, plural)
    }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        if (path == "/api/nomenclature/" && request.method == "GET") return backend.json(mapOf("objects" to nomenclatures.map {
            mapOf("id" to it.id, "resource_uri" to "/api/nomenclature/${it.id}/", "field" to it.field, "description" to null,
                "gender" to it.gender, "singular" to it.singular, "plural" to it.plural)
        }))
        if (!path.startsWith("/api/cell/")) return null
        val account = backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
        val cancel = Regex("^/api/cell/meeting/(\\d+)/cancel/$").find(path)
        val list = Regex("^/api/cell/(\\d+)/meeting/$").find(path)
        val report = Regex("^/api/cell/meeting/(\\d+)/report/$").find(path)
        val cell = Regex("^/api/cell/(\\d+)/$").find(path)
        val profiles = Regex("^/api/cell/(\\d+)/member_profile/$").find(path)
        val member = Regex("^/api/cell/(\\d+)/member/$").find(path)
        val material = Regex("^/api/cell/material/(\\d+)/$").find(path)
        val cellMaterials = Regex("^/api/cell/(\\d+)/material/$").find(path)
        val membership = Regex("^/api/cell/membership/(\\d+)/$").find(path)
        return when {
            path == "/api/cell/" && request.method == "GET" -> backend.json(mapOf("objects" to cells.filter { it.leader == account }
                .map { mapOf("id" to it.id, "name" to it.name, "members" to it.members.size, "resource_uri" to "/api/cell/${it.id}/") }))
            material != null && request.method == "GET" -> materials.find { it.id == material.groupValues[1].toInt() && it.cell.leader == account }
                ?.let { backend.json(material(it)) } ?: backend.error(404, "Material não encontrado.")
            cellMaterials != null && request.method == "GET" -> materials(account, cellMaterials.groupValues[1].toInt(), request)
            profiles != null && request.method == "GET" -> profiles(account, profiles.groupValues[1].toInt(), request)
            member != null && request.method == "POST" -> addMember(account, member.groupValues[1].toInt(), request)
            member != null && request.method == "PUT" -> updateMember(account, member.groupValues[1].toInt(), request)
            membership != null && request.method == "DELETE" -> removeMember(account, membership.groupValues[1].toInt())
            cancel != null && request.method == "POST" -> cancel(account, cancel.groupValues[1].toInt(), request)
            list != null && request.method == "GET" -> meetings(account, list.groupValues[1].toInt(), request)
            report != null && request.method in listOf("POST", "PUT") -> report(account, report.groupValues[1].toInt(), request)
            cell != null && request.method == "GET" -> cells.find { it.id == cell.groupValues[1].toInt() && it.leader == account }
                ?.let { c -> backend.json(mapOf("id" to c.id, "name" to c.name, "members" to c.members,
                    "memberships" to c.members.map { mapOf("id" to membershipId(c, it), "name" to it) })) }
                ?: backend.error(404, "Célula não encontrada.")
            else -> null
        }
    }

    private fun cancel(account: AccountRoutes.Account, id: Int, request: RecordedRequest): MockResponse {
        val meeting = meetings.find { it.id == id } ?: return backend.error(404, "Reunião não encontrada.")
        if (meeting.cell.leader != account) return backend.error(403, "Só o líder da célula cancela a reunião.")
        if (meeting.canceled) return backend.error(400, "A reunião já foi cancelada.")
        val body = backend.body(request)
        val reason = body["reason"]?.takeUnless { it.isJsonNull }?.asString
        val text = body["reason_text"]?.takeUnless { it.isJsonNull }?.asString
        if (reason !in listOf("holiday", "personal_reason", "other")) return backend.error(400, "Motivo inválido.")
        if (reason == "other" && text.isNullOrBlank()) return backend.error(400, "Descreva o motivo.")
        meeting.canceled = true
        meeting.cancelReason = reason
        meeting.cancelReasonText = text
        return MockResponse().setResponseCode(204)
    }

    /** The cell's meetings, all or by status (pending, filled), a page at a time. */
    private fun meetings(account: AccountRoutes.Account, cellId: Int, request: RecordedRequest): MockResponse {
        val cell = cells.find { it.id == cellId } ?: return backend.error(404, "Célula não encontrada.")
        if (cell.leader != account) return backend.error(403, "Só o líder vê as reuniões da célula.")
        val url = request.requestUrl!!
        val found = meetings.filter { it.cell == cell }.filter {
            when (url.queryParameter("status")) { "pending" -> !it.filled; "filled" -> it.filled; else -> true }
        }
        val size = url.queryParameter("page_size")?.toInt() ?: 20
        val offset = ((url.queryParameter("page")?.toInt() ?: 1) - 1) * size
        return backend.json(mapOf("meta" to mapOf("limit" to size, "offset" to offset, "total_count" to found.size),
            "objects" to found.drop(offset).take(size).map(::meeting)))
    }

    /** The church's members, not yet of the cell, whose names hold the search term. */
    private fun profiles(account: AccountRoutes.Account, cellId: Int, request: RecordedRequest): MockResponse {
        val cell = cells.find { it.id == cellId && it.leader == account } ?: return backend.error(404, "Célula não encontrada.")
        val term = request.requestUrl!!.queryParameter("search").orEmpty()
        return backend.json(mapOf("objects" to backend.accounts.accounts
            .filter { it.fullName.contains(term, ignoreCase = true) && it.fullName !in cell.members && it != cell.leader }
            .map { mapOf("id" to it.id, "name" to it.fullName) }))
    }

    /** The leader adds a member of the church to the cell. */
    private fun addMember(account: AccountRoutes.Account, cellId: Int, request: RecordedRequest): MockResponse {
        val cell = cells.find { it.id == cellId && it.leader == account } ?: return backend.error(404, "Célula não encontrada.")
        val body = backend.body(request)
        val person = backend.accounts.accounts.find { it.id == body["member"].asInt } ?: return backend.error(404, "Membro não encontrado.")
        if (person.fullName in cell.members) return backend.error(400, "Já é membro da célula.")
        cell.members += person.fullName
        return backend.json(mapOf("id" to person.id, "name" to person.fullName), 201)
    }

    private fun membershipId(cell: Cell, name: String) = cell.memberships.getOrPut(name) { ++lastId }

    /** The cell's materials of a period: this week's (current), those to come (next) or those before (previous). */
    private fun materials(account: AccountRoutes.Account, cellId: Int, request: RecordedRequest): MockResponse {
        val cell = cells.find { it.id == cellId && it.leader == account } ?: return backend.error(404, "Célula não encontrada.")
        val today = java.time.LocalDate.now().toString()
        val weekStart = java.time.LocalDate.now().minusDays(6).toString()
        val period = request.requestUrl!!.queryParameter("period")
        return backend.json(mapOf("objects" to materials.filter { it.cell == cell && it.date.isNotEmpty() }.filter {
            when (period) { "next" -> it.date > today; "previous" -> it.date < weekStart; else -> it.date in weekStart..today }
        }.sortedBy { it.date }.map(::material)))
    }

    /** The leader marks a member of the cell as having accepted Jesus. */
    private fun updateMember(account: AccountRoutes.Account, cellId: Int, request: RecordedRequest): MockResponse {
        val cell = cells.find { it.id == cellId && it.leader == account } ?: return backend.error(404, "Célula não encontrada.")
        val body = backend.body(request)
        val name = cell.memberships.entries.find { it.value == body["membership"].asInt && it.key in cell.members }?.key
            ?: return backend.error(404, "Membro não encontrado.")
        if (body["accepted_jesus"].asBoolean) cell.acceptedJesus += name else cell.acceptedJesus -= name
        return backend.json(mapOf("id" to cell.memberships[name], "name" to name))
    }

    /** The leader takes a member out of the cell. */
    private fun removeMember(account: AccountRoutes.Account, id: Int): MockResponse {
        val cell = cells.find { c -> c.members.any { c.memberships[it] == id } } ?: return backend.error(404, "Membro não encontrado.")
        if (cell.leader != account) return backend.error(403, "Só o líder tira membros da célula.")
        cell.members -= cell.memberships.entries.first { it.value == id }.key
        return MockResponse().setResponseCode(204)
    }

    /** The leader reports who of the cell came, how many visitors, and a note; POST files it, PUT edits it. */
    private fun report(account: AccountRoutes.Account, id: Int, request: RecordedRequest): MockResponse {
        val meeting = meetings.find { it.id == id } ?: return backend.error(404, "Reunião não encontrada.")
        if (meeting.cell.leader != account) return backend.error(403, "Só o líder da célula preenche o relatório.")
        if (meeting.canceled) return backend.error(400, "A reunião foi cancelada.")
        if (meeting.reported != (request.method == "PUT")) return backend.error(400, "Relatório já preenchido.")
        val body = backend.body(request)
        val present = body.getAsJsonArray("present").map { it.asString }
        if (present.any { it !in meeting.cell.members }) return backend.error(400, "Participante não é membro da célula.")
        meeting.present.clear()
        meeting.present += present
        meeting.visitors = body["visitors"].asInt
        meeting.observation = body["observation"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        meeting.reported = true
        return backend.json(meeting(meeting))
    }

    private fun material(it: Material) = mapOf("id" to it.id, "title" to it.title, "date" to it.date,
        "url" to "${backend.url}media/cell-material-${it.id}.pdf", "resource_uri" to "/api/cell/material/${it.id}/")

    private fun meeting(it: Meeting) = mapOf("id" to it.id, "cell" to it.cell.id, "date" to it.date, "reported" to it.reported,
        "present" to it.present, "visitors" to it.visitors, "observation" to it.observation, "subject" to it.subject,
        "absent" to if (it.reported) it.cell.members - it.present.toSet() else emptyList(), "material" to it.material?.let(::material),
        "canceled" to it.canceled, "cancel_reason" to it.cancelReason, "cancel_reason_text" to it.cancelReasonText)
}
