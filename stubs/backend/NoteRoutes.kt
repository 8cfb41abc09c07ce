// Stand-in for the church's REST backend: each member's notes (list, write, change, remove).
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class NoteRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Note(val id: Long, val accountId: Int, var text: String?)

    val notes = mutableListOf<Note>()
    private var lastId = 0L

    /** Writes a note of this member, as the app's save does. */
    fun add(account: AccountRoutes.Account, text: String?) = Note(++lastId, account.id, text).also { notes += it }

    fun of(account: AccountRoutes.Account) = notes.filter { it.accountId == account.id }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        if (!path.startsWith("/api/notes/")) return null
        val account = backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
        val id = path.removePrefix("/api/notes/").trimEnd('/')
        if (id.isEmpty()) return when (request.method) {
            "POST" -> backend.json(json(add(account, backend.body(request)["text"]?.asString)), 201)
            else -> backend.json(mapOf("notes" to of(account).map(::json)))
        }
        val note = of(account).find { it.id.toString() == id } ?: return backend.error(404, "Anotação não encontrada.")
        return when (request.method) {
            "PUT" -> backend.json(json(note.apply { text = backend.body(request)["text"]?.asString }))
            "DELETE" -> MockResponse().setResponseCode(204).also { notes -= note }
            else -> backend.json(json(note))
        }
    }

    private fun json(note: Note) = mapOf("id" to note.id, "text" to note.text)
}
