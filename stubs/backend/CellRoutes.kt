// Stand-in for the church's REST backend: the cells (small home groups) with their leader and members, and the
// meetings each cell holds, which the leader reports or cancels; and the church's nomenclatures, its own names for
// the cell, its leader, its material...
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class CellRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Cell(val id: Int, val name: String, val leader: AccountRoutes.Account) {
        val members = mutableListOf<String>()
    }

    class Meeting(val id: Int, val cell: Cell, val date: String) {
        var canceled = false
        var cancelReason: String? = null
        var cancelReasonText: String? = null
    }

    class Nomenclature(val id: Int, val field: String, val gender: String, val singular: String, val plural: String)

    val nomenclatures = mutableListOf<Nomenclature>()
    val cells = mutableListOf<Cell>()
    val meetings = mutableListOf<Meeting>()
    private var lastId = 0

    fun addCell(name: String, leader: AccountRoutes.Account) = Cell(++lastId, name, leader).also { cells += it }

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
        return when {
            path == "/api/cell/" && request.method == "GET" -> backend.json(mapOf("objects" to cells.filter { it.leader == account }
                .map { mapOf("id" to it.id, "name" to it.name, "members" to it.members.size) }))
            cancel != null && request.method == "POST" -> cancel(account, cancel.groupValues[1].toInt(), request)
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
}
