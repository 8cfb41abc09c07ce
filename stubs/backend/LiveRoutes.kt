// Stand-in for the church's REST backend: the church's live channels, their transmissions (what each channel has
// on now, the past ones page by page, newest first), the reactions members give a transmission, counted, and the
// members who accepted Jesus during one.
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class LiveRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Channel(val id: Long, val name: String)
    class Transmission(val id: Long, val channelId: Long, val title: String, val url: String, var live: Boolean, val startDate: String)

    val channels = mutableListOf<Channel>()
    val transmissions = mutableListOf<Transmission>()

    /** The reactions members can give, by id. */
    val reactions = linkedMapOf<Long, String>()

    /** How many times each reaction (by id) was given to each transmission (by id). */
    val counts = mutableMapOf<Long, MutableMap<Long, Int>>()

    /** The members (account ids) who accepted Jesus during each transmission (by id). */
    val acceptedJesus = mutableMapOf<Long, MutableSet<Int>>()
    private var lastId = 0L

    /** While true the live services are down (503), as when the church's server fails. */
    var unavailable = false

    fun addChannel(name: String) = Channel(++lastId, name).also { channels += it }

    /** A transmission of the channel, on now when [live]; the newest comes first. */
    fun transmit(channel: Channel, title: String, url: String, live: Boolean = true, startDate: String = "2026-12-14") =
        Transmission(++lastId, channel.id, title, url, live, startDate).also { transmissions.add(0, it) }

    fun addReaction(name: String) = (++lastId).also { reactions[it] = name }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        if (!path.startsWith("/api/live/")) return null
        if (unavailable) return backend.error(503, "Transmissões indisponíveis.")
        val url = request.requestUrl!!
        return when {
            path == "/api/live/" -> backend.json(mapOf(
                "channels" to channels.map { channel ->
                    mapOf("id" to channel.id, "name" to channel.name,
                        "live" to transmissions.find { it.channelId == channel.id && it.live }?.let(::item))
                },
                "transmissions" to page(0, PAGE_SIZE),
            ))
            path == "/api/live/transmission/" ->
                backend.json(page(url.queryParameter("offset")?.toInt() ?: 0, url.queryParameter("limit")?.toInt() ?: PAGE_SIZE))
            path.endsWith("/reaction/") -> react(request, path.removePrefix("/api/live/").substringBefore("/").toLongOrNull())
            path.endsWith("/accept-jesus/") && request.method == "POST" ->
                acceptJesus(request, path.removePrefix("/api/live/").substringBefore("/").toLongOrNull())
            else -> null
        }
    }

    private fun page(offset: Int, limit: Int): Map<String, Any?> {
        val past = transmissions.filter { !it.live }
        val next = if (offset + limit < past.size) "/api/live/transmission/?offset=${offset + limit}&limit=$limit" else null
        return mapOf("meta" to mapOf("limit" to limit, "offset" to offset, "total_count" to past.size, "next" to next),
            "objects" to past.drop(offset).take(limit).map(::item))
    }

    /** The transmission's reactions counted; a POST from a member first adds the ones given. */
    private fun react(request: RecordedRequest, id: Long?): MockResponse {
        val transmission = transmissions.find { it.id == id } ?: return backend.error(404, "Transmissão não encontrada.")
        val counted = counts.getOrPut(transmission.id) { mutableMapOf() }
        if (request.method == "POST") {
            backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
            val given = backend.body(request)["reactions"]?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            if (given.any { it["id"].asLong !in reactions || it["count"].asInt < 1 }) return backend.error(400, "Reação inválida.")
            given.forEach { counted.merge(it["id"].asLong, it["count"].asInt, Int::plus) }
        }
        return backend.json(mapOf("live" to item(transmission),
            "reactions" to reactions.map { (reaction, name) -> mapOf("id" to reaction, "name" to name, "count" to (counted[reaction] ?: 0)) }))
    }

    private fun acceptJesus(request: RecordedRequest, id: Long?): MockResponse {
        val transmission = transmissions.find { it.id == id } ?: return backend.error(404, "Transmissão não encontrada.")
        val account = backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
        if (!acceptedJesus.getOrPut(transmission.id) { mutableSetOf() }.add(account.id)) {
            return backend.error(400, "Você já nos contou sua decisão nesta transmissão.")
        }
        return backend.json(emptyMap<String, Any>(), 201)
    }

    private fun item(transmission: Transmission) = mapOf("id" to transmission.id, "title" to transmission.title,
        "url" to transmission.url, "live" to transmission.live, "start_date" to transmission.startDate)

    companion object {
        const val PAGE_SIZE = 10
    }
}
