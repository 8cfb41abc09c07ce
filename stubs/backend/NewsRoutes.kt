// Stand-in for the church's REST backend: the news the church publishes, by category, newest first, page by page;
// the features launched in each version of the app, the news of the church's panel by date, and the church's
// institutional pages; the prayer requests members send.
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class NewsRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class News(val id: Int, val title: String, val subtitle: String?, val content: String, val categoryId: Long?,
               val smallGroups: List<String>)

    val news = mutableListOf<News>()
    val categories = mutableMapOf<Long, String>()
    private var lastId = 0

    /** While true the news services are down (503), as when the church's server fails. */
    var unavailable = false

    /** Publishes a news item; the newest comes first. */
    fun publish(title: String, content: String = "", subtitle: String? = null, categoryId: Long? = null,
                smallGroups: List<String> = emptyList()) =
        News(++lastId, title, subtitle, content, categoryId, smallGroups).also { news.add(0, it) }

    class Feature(val id: Int, val title: String, val description: String, val version: Int?, val sinceDate: String?)

    val features = mutableListOf<Feature>()

    /** A feature launched in the app's major [version]. */
    fun launchFeature(version: Int, title: String, description: String = "") =
        Feature(++lastId, title, description, version, null).also { features += it }

    /** A news item of the panel, shown from [sinceDate] (yyyy-MM-dd) on. */
    fun publishPanelNews(sinceDate: String, title: String, description: String = "") =
        Feature(++lastId, title, description, null, sinceDate).also { features += it }

    class Page(val id: Int, val title: String, val url: String)

    val pages = mutableListOf<Page>()

    fun addPage(title: String, url: String) = Page(++lastId, title, url).also { pages += it }

    class PrayerRequest(val id: Int, val accountId: Int, val text: String)

    val prayerRequests = mutableListOf<PrayerRequest>()

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        val url = request.requestUrl!!
        return when {
            path == "/api/prayer-request/" && request.method == "POST" -> requestPrayer(request)
            path != "/api/institutional-page/" && !path.startsWith("/api/news/") && !path.startsWith("/api/launched-feature/") -> null
            unavailable -> backend.error(503, "Serviço de notícias indisponível.")
            path == "/api/institutional-page/" ->
                backend.json(mapOf("objects" to pages.map { mapOf("id" to it.id, "title" to it.title, "url" to it.url) }))
            path == "/api/launched-feature/" ->
                features(features.filter { it.version != null && it.version == url.queryParameter("version")?.toInt() })
            path == "/api/launched-feature/panel/" ->
                features(features.filter { it.sinceDate != null && it.sinceDate <= url.queryParameter("since_date").orEmpty() })
            path == "/api/news/" -> {
                val query = url.queryParameter("q").orEmpty()
                val category = url.queryParameter("category")?.toLong()
                val found = news.filter {
                    (category == null || it.categoryId == category) &&
                        (it.title.contains(query, ignoreCase = true) || it.content.contains(query, ignoreCase = true))
                }
                val page = url.queryParameter("page")?.toInt() ?: 1
                val offset = (page - 1) * PAGE_SIZE
                backend.json(mapOf("meta" to mapOf("limit" to PAGE_SIZE, "offset" to offset, "total_count" to found.size),
                    "objects" to found.drop(offset).take(PAGE_SIZE).map(::item)))
            }
            path == "/api/news/category/" -> backend.json(mapOf("objects" to categories.map { mapOf("id" to it.key, "name" to it.value) }))
            path.startsWith("/api/news/") -> {
                val id = path.removePrefix("/api/news/").trimEnd('/').toIntOrNull()
                news.find { it.id == id }?.let { backend.json(item(it)) } ?: backend.error(404, "Notícia não encontrada.")
            }
            else -> null
        }
    }

    private fun requestPrayer(request: RecordedRequest): MockResponse {
        val account = backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
        val text = backend.body(request)["prayer_request"]?.asString.orEmpty()
        if (text.isBlank()) return backend.error(400, "Escreva o pedido de oração.")
        val prayer = PrayerRequest(++lastId, account.id, text).also { prayerRequests += it }
        return backend.json(mapOf("id" to prayer.id, "prayer_request" to prayer.text), 201)
    }

    private fun features(found: List<Feature>) = backend.json(mapOf("objects" to found.map {
        mapOf("id" to it.id, "title" to it.title, "description" to it.description, "version" to it.version,
            "since_date" to it.sinceDate, "image_cover" to null, "url_redirect" to null, "resource_uri" to "/api/launched-feature/${it.id}/")
    }))

    private fun item(news: News) = mapOf("id" to news.id, "title" to news.title, "subtitle" to news.subtitle,
        "content" to news.content, "image_cover" to null, "small_groups" to news.smallGroups)

    companion object {
        const val PAGE_SIZE = 10
    }
}
