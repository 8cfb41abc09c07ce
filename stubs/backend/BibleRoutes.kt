// Stand-in for the church's REST backend: the bible the app downloads (its books, each a list of chapters of verses).
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class BibleRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Book(val name: String, val chapters: List<List<String>>)

    /** The bible's books; none until one is published. */
    val books = mutableListOf<Book>()

    override fun handle(request: RecordedRequest, path: String): MockResponse? = when {
        path != "/api/bible/" -> null
        books.isEmpty() -> backend.error(404, "Nenhuma bíblia publicada.")
        else -> backend.json(books)
    }
}
