// Stand-in for the church's REST backend: the home page the church publishes, its shortcuts, the streams of its
// radios, and the shares the members make of the app's sections.
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class HomeRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Share(val accountId: Int, val contentId: Int?, val section: String, val url: String)

    /** The published home page of each type ("pro", "starter"), in the form the backend sends it. */
    val pages = mutableMapOf<String, Map<String, Any?>>()
    val shortcuts = mutableListOf<Map<String, Any?>>()
    val shares = mutableListOf<Share>()

    /** The radios' streams, by name, served on this machine at the address the home page gives. */
    val streams = mutableMapOf<String, ByteArray>()

    /** Keeps a radio's stream; the address it answers is what the home page gives as the radio's resource. */
    fun addStream(name: String, audio: ByteArray): String {
        streams[name] = audio
        return backend.url + "radio/$name"
    }

    fun publishHome(type: String, page: Map<String, Any?>) {
        pages[type] = page
    }

    fun addShortcut(action: String, title: String, params: Map<String, String> = emptyMap()) {
        shortcuts += mapOf("action" to action, "title" to title, "subtitle" to "",
            "params" to params.map { mapOf("key" to it.key, "value" to it.value) })
    }

    override fun handle(request: RecordedRequest, path: String): MockResponse? = when {
        path == "/api/home/shortcuts/" -> backend.json(shortcuts)
        path.startsWith("/api/home/") -> pages[path.removePrefix("/api/home/").trimEnd('/')]?.let { backend.json(it) }
            ?: backend.error(404, "A igreja ainda não publicou a página inicial.")
        path == "/api/share/" && request.method == "POST" -> share(request)
        path.startsWith("/radio/") -> streams[path.removePrefix("/radio/")]
            ?.let { MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(Buffer().write(it)) }
        else -> null
    }

    /** Records the member's share and answers with the address to send, one per share. */
    private fun share(request: RecordedRequest): MockResponse {
        val account = backend.accounts.accounts.find { it.token == request.getHeader("Authorization") }
            ?: return backend.error(401, "Não autorizado.")
        val body = backend.body(request)
        val contentId = body["content_id"]?.takeUnless { it.isJsonNull }?.asInt
        val section = body["section"].asString
        val share = Share(account.id, contentId, section, "https://igreja.example/s/${shares.size + 1}/")
        shares += share
        return backend.json(mapOf("content_id" to contentId, "section" to section, "share_url" to share.url), 201)
    }
}
