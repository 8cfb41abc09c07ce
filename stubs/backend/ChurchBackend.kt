// Stand-in for the church's REST backend, which can't be had here: an in-memory server on this machine
// (okhttp's MockWebServer) that keeps real state for the endpoints the app's Retrofit services declare.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/** Answers each request with the first of its route groups that knows the path, or 404. */
class ChurchBackend {
    val gson = Gson()
    val accounts = AccountRoutes(this)
    val notes = NoteRoutes(this)
    val bible = BibleRoutes(this)
    val journey = JourneyRoutes(this)
    val home = HomeRoutes(this)
    val settings = SettingsRoutes(this)
    val cells = CellRoutes(this)
    val smallGroups = SmallGroupRoutes(this)
    val events = EventRoutes(this)
    val preaches = PreachRoutes(this)
    val kids = KidsRoutes(this)
    val news = NewsRoutes(this)
    val downloads = DownloadRoutes(this)
    val profile = ProfileRoutes(this)
    val donations = DonationRoutes(this)
    val lives = LiveRoutes(this)
    val feelings = FeelingRoutes(this)
    val menus = MenuRoutes(this)
    private val routes: List<Routes> = listOf(accounts, notes, bible, journey, home, settings, cells, smallGroups, events, preaches, kids, news, downloads, profile, donations, lives, feelings, menus)
    private val server = MockWebServer()

    /** The address to give the app's "api.url" setting. */
    val url: String get() = server.url("/").toString()

    fun start(): ChurchBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@ChurchBackend) {
                val path = request.requestUrl!!.encodedPath
                routes.firstNotNullOfOrNull { it.handle(request, path) } ?: error(404, "Not found: $path")
            }
        }
        server.start()
        return this
    }

    fun shutdown() = server.shutdown()

    fun json(body: Any?, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    /** The error body the app reads: {"error": {"message": "..."}}. */
    fun error(code: Int, message: String): MockResponse = json(mapOf("error" to mapOf("message" to message)), code)

    fun body(request: RecordedRequest): JsonObject = gson.fromJson(request.body.readUtf8(), JsonObject::class.java)

    /** A group of endpoints; null when the path is not one of them. */
    interface Routes {
        fun handle(request: RecordedRequest, path: String): MockResponse?
    }
}
