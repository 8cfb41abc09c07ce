// Stand-in for the church's REST backend: the feature flags of the church, the modules (journey, kids) it turned on
// for its app, which the home's menus follow.
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class MenuRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    /** Each flag's key ("journey", "kids") and whether it is on. */
    val featureFlags = mutableMapOf<String, Boolean>()

    override fun handle(request: RecordedRequest, path: String): MockResponse? = when (path) {
        "/api/feature-flag/" -> backend.json(mapOf("objects" to featureFlags.map { mapOf("key" to it.key, "enabled" to it.value) }))
        else -> null
    }
}
