// Stand-in for the church's REST backend: the members' feelings (the check-in "how are you feeling today?"), the
// step the church asks for each feeling (a prayer request, a testimony, content or nothing more), the prayer
// requests and testimonies added to them; the church's settings of the feeling reminders.
package backend

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class FeelingRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Feeling(val id: Int, val accountId: Int, val feeling: String, val type: String, val attempts: Int) {
        var testimony: String? = null
        var prayerRequest: JsonObject? = null
    }

    val feelings = mutableListOf<Feeling>()

    /** The church's reminder settings; the app asks for them at its start, logged in or not. */
    val configuration = mutableMapOf<String, Any?>(
        "has_feeling_notification" to true, "notification_frequency" to 1, "put_in_blacklist_after" to 10,
        "send_recovery_message_after" to 2
    )

    /** The step the church asks after each feeling; a feeling not named here needs nothing more ("excellent"). */
    val steps = mutableMapOf(
        "sad" to "prayer_request", "alone" to "prayer_request", "distressed" to "prayer_request", "sick" to "prayer_request",
        "faithlessness" to "show_content", "thankful" to "testimony", "blessed" to "testimony"
    )

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        if (!path.startsWith("/api/feeling/")) return null
        if (path == "/api/feeling/configuration/") return backend.json(mapOf("feeling_notification_config" to configuration))
        val account = backend.accounts.account(request) ?: return backend.error(401, "Não autorizado.")
        val mine = feelings.filter { it.accountId == account.id }
        val id = path.removePrefix("/api/feeling/").trimEnd('/').toIntOrNull()
        return when {
            path == "/api/feeling/" && request.method == "GET" -> backend.json(mine.map(::json))
            path == "/api/feeling/" && request.method == "POST" -> {
                val name = backend.body(request).get("feeling")?.takeUnless { it.isJsonNull }?.asString
                    ?: return backend.error(400, "Informe como você está se sentindo.")
                val feeling = Feeling(feelings.size + 1, account.id, name, steps[name] ?: "excellent", mine.count { it.feeling == name } + 1)
                feelings += feeling
                backend.json(json(feeling), 201)
            }
            id != null && request.method == "PATCH" -> {
                val feeling = mine.find { it.id == id } ?: return backend.error(404, "Sentimento não encontrado.")
                val body = backend.body(request)
                body.get("testimony")?.takeUnless { it.isJsonNull }?.let { feeling.testimony = it.asString }
                body.get("prayerRequest")?.takeUnless { it.isJsonNull }?.let { feeling.prayerRequest = it.asJsonObject }
                backend.json(json(feeling))
            }
            else -> null
        }
    }

    private fun json(feeling: Feeling) = mapOf(
        "id" to feeling.id, "feeling" to feeling.feeling, "type" to feeling.type, "attempts" to feeling.attempts,
        "testimony" to feeling.testimony, "prayerRequest" to feeling.prayerRequest
    )
}
