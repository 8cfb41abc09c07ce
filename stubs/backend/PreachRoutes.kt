// Stand-in for the church's REST backend: preaches (categories, series, preaches), the plays each member reports,
// the church's files related to each preach, and the member's SoundCloud access token.
package backend

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class PreachRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Category(val id: Int, val name: String)

    class Series(
        val id: Int,
        val title: String,
        val description: String?,
        val categories: List<Int>,
        val smallGroups: List<Int>,
        val highlighted: Boolean
    )

    class Preach(
        val id: Int,
        val seriesId: Int,
        val title: String,
        val preacher: String?,
        val text: String?,
        val audio: String?,
        val video: String?,
        val date: LocalDate,
        val downloads: List<DownloadRoutes.File>
    )

    /** A member's play of a preach, as last reported; order tells which play came last. */
    class Play(val accountId: Int, val preachId: Int, var media: String, var totalTime: Int, var currentTime: Int, var order: Int)

    val categories = mutableListOf<Category>()
    val series = mutableListOf<Series>()
    val preaches = mutableListOf<Preach>()
    val plays = mutableListOf<Play>()

    /** The SoundCloud tokens given out, in order. */
    val soundcloudTokens = mutableListOf<String>()

    fun category(name: String) = Category(categories.size + 1, name).also { categories += it }

    fun series(
        title: String,
        description: String? = null,
        categories: List<Category> = emptyList(),
        smallGroups: List<Int> = emptyList(),
        highlighted: Boolean = false
    ) = Series(series.size + 1, title, description, categories.map { it.id }, smallGroups, highlighted).also { series += it }

    fun preach(
        series: Series,
        title: String,
        preacher: String? = null,
        text: String? = null,
        audio: String? = null,
        video: String? = null,
        date: LocalDate = LocalDate.now(),
        downloads: List<DownloadRoutes.File> = emptyList()
    ) = Preach(preaches.size + 1, series.id, title, preacher, text, audio, video, date, downloads).also { preaches += it }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        val parts = path.trim('/').split('/')
        if (path == "/api/user/soundcloud/token/") return soundcloudToken(request)
        if (parts.size < 2 || parts[0] != "api" || parts[1] != "preach") return null
        val query = { name: String -> request.requestUrl!!.queryParameter(name) }
        return when {
            parts.size == 2 -> page(request, preaches.filter { preachMatches(it, query) }.map(::preachJson))
            parts[2] == "related" -> preachById(query("sermon")?.toIntOrNull())
                ?.let { page(request, related(it, query("serie_exclude")?.toIntOrNull()).map(::preachJson)) }
                ?: backend.error(404, "Pregação não encontrada.")
            parts[2] == "category" -> page(request, categories.filter { categoryMatches(it, query) }.map { mapOf("id" to it.id, "name" to it.name) })
            parts[2] == "series" && parts.size == 3 -> page(request, series.filter { seriesMatches(it, query) }.map(::seriesJson))
            parts[2] == "series" -> when (parts[3]) {
                "recently_played" -> recentlyPlayed(request)
                "recently_added" -> page(request, series.sortedByDescending { it.id }.map(::seriesJson))
                "most_popular" -> page(request, series.map { s -> s to plays.count { preachById(it.preachId)?.seriesId == s.id } }
                    .filter { it.second > 0 }.sortedByDescending { it.second }.map { seriesJson(it.first) })
                else -> series.find { it.id.toString() == parts[3] }?.let { backend.json(seriesJson(it)) }
                    ?: backend.error(404, "Série não encontrada.")
            }
            else -> {
                val preach = preachById(parts[2].toIntOrNull()) ?: return backend.error(404, "Pregação não encontrada.")
                when (parts.getOrNull(3)) {
                    null -> backend.json(preachJson(preach))
                    "play" -> play(request, preach)
                    else -> null
                }
            }
        }
    }

    private fun account(request: RecordedRequest) =
        backend.accounts.accounts.find { it.token == request.getHeader("Authorization") }

    private fun preachById(id: Int?) = preaches.find { it.id == id }

    private fun preachesOf(series: Series) = preaches.filter { it.seriesId == series.id }

    private fun preachJson(preach: Preach) = mapOf(
        "id" to preach.id, "title" to preach.title, "preacher" to preach.preacher, "text" to preach.text,
        "audio" to preach.audio, "video" to preach.video, "preach_series" to preach.seriesId, "date" to preach.date.toString(),
        "downloads" to preach.downloads.map(backend.downloads::fileJson)
    )

    private fun seriesJson(series: Series) = mapOf(
        "id" to series.id, "title" to series.title, "description" to series.description,
        "categories" to series.categories, "preaches" to preachesOf(series).map(::preachJson)
    )

    /** A page of the list by "limit" and "offset" (limit 0 or none: all of it), with its meta. */
    private fun page(request: RecordedRequest, items: List<Any>): MockResponse {
        val limit = request.requestUrl!!.queryParameter("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: items.size
        val offset = request.requestUrl!!.queryParameter("offset")?.toIntOrNull() ?: 0
        val next = if (offset + limit < items.size) "?limit=$limit&offset=${offset + limit}" else null
        val meta = mapOf("limit" to limit, "offset" to offset, "next" to next, "total_count" to items.size)
        return backend.json(mapOf("meta" to meta, "objects" to items.drop(offset).take(limit)))
    }

    private fun flag(value: String?) = value?.toBooleanStrictOrNull()

    private fun ids(value: String?) = value?.split(',')?.mapNotNull { it.trim().toIntOrNull() }

    private fun categoryMatches(category: Category, query: (String) -> String?): Boolean {
        val categorySeries = series.filter { category.id in it.categories }
        val withSeries = flag(query("preach_series__isnull"))?.let { isNull -> categorySeries.isEmpty() == isNull } ?: true
        val withPreaches = flag(query("preach_series__preaches__isnull"))
            ?.let { isNull -> categorySeries.none { preachesOf(it).isNotEmpty() } == isNull } ?: true
        return withSeries && withPreaches
    }

    private fun seriesMatches(series: Series, query: (String) -> String?): Boolean {
        val preaches = preachesOf(series)
        val today = LocalDate.now()
        val dated = { test: (LocalDate) -> Boolean -> preaches.any { test(it.date) } }
        val checks = listOf(
            flag(query("is_highlighted"))?.let { series.highlighted == it },
            ids(query("small_groups"))?.let { groups -> series.smallGroups.any { it in groups } },
            query("search")?.let { words -> listOfNotNull(series.title, series.description).any { it.contains(words, ignoreCase = true) } },
            flag(query("preaches__isnull"))?.let { preaches.isEmpty() == it },
            ids(query("categories"))?.let { wanted -> series.categories.any { it in wanted } },
            flag(query("has_audio"))?.let { has -> preaches.any { it.audio != null } == has },
            flag(query("has_video"))?.let { has -> preaches.any { it.video != null } == has },
            flag(query("has_text"))?.let { has -> preaches.any { it.text != null } == has },
            query("year_month")?.let { month -> dated { it.toString().startsWith(month) } },
            query("day")?.let { day -> dated { it.toString() == day } },
            flag(query("this_month"))?.takeIf { it }?.let { dated { it.year == today.year && it.month == today.month } },
            flag(query("this_week"))?.takeIf { it }?.let { dated { ChronoUnit.DAYS.between(it, today) in 0..6 } }
        )
        return checks.all { it != false }
    }

    private fun preachMatches(preach: Preach, query: (String) -> String?): Boolean {
        val series = series.first { it.id == preach.seriesId }
        return (query("preach_series")?.toIntOrNull()?.let { it == preach.seriesId } ?: true) &&
            (flag(query("is_highlighted"))?.let { it == series.highlighted } ?: true)
    }

    /** The other preaches of the series that share a category with the preach's series, but those of the series left out. */
    private fun related(preach: Preach, excludedSeries: Int?): List<Preach> {
        val categories = series.first { it.id == preach.seriesId }.categories
        return preaches.filter { other ->
            val otherSeries = series.first { it.id == other.seriesId }
            other.id != preach.id && other.seriesId != excludedSeries &&
                (other.seriesId == preach.seriesId || otherSeries.categories.any { it in categories })
        }
    }

    private fun recentlyPlayed(request: RecordedRequest): MockResponse {
        val account = account(request) ?: return backend.error(401, "Faça login para ver o que você ouviu.")
        val played = plays.filter { it.accountId == account.id }.sortedByDescending { it.order }
            .mapNotNull { play -> series.find { it.id == preachById(play.preachId)?.seriesId } }.distinct()
        return page(request, played.map(::seriesJson))
    }

    private fun play(request: RecordedRequest, preach: Preach): MockResponse? {
        if (request.method != "POST" && request.method != "PATCH") return null
        val account = account(request) ?: return backend.error(401, "Não autorizado.")
        val body = backend.body(request)
        val play = plays.find { it.accountId == account.id && it.preachId == preach.id }
            ?: Play(account.id, preach.id, "", 0, 0, 0).also { plays += it }
        play.media = body["media"].asString
        play.totalTime = body["total_time"].asInt
        play.currentTime = body["current_time"].asInt
        play.order = (plays.maxOfOrNull { it.order } ?: 0) + 1
        return backend.json(mapOf("media" to play.media, "total_time" to play.totalTime, "current_time" to play.currentTime))
    }

    private fun soundcloudToken(request: RecordedRequest): MockResponse {
        val account = account(request) ?: return backend.error(401, "Não autorizado.")
        val token = "soundcloud-${account.id}-${soundcloudTokens.size + 1}"
        soundcloudTokens += token
        return backend.json(mapOf("access_token" to token))
    }
}
