package br.com.velrerix.domain.usecase.launched_feature

import backend.ChurchBackend
import br.com.velrerix.startBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import result.NewsResult
import java.time.LocalDate

/** What's new in the app's version, and the panel's news of the day, each shown once. */
@RunWith(RobolectricTestRunner::class)
class LaunchedFeatureNewsTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            backend = startBackend()
        }
    }

    @Before
    fun clearNews() {
        backend.news.features.clear()
        backend.news.unavailable = false
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Casts to Success, so any other result fails the test with a ClassCastException; it returns
     * the titles in order.
     */
    private fun titles(result: NewsResult<List<AppNews>>) = (result as NewsResult.Success).data.map { it.title }

    @Test
    fun theFeaturesOfTheVersionAreShownOnce() = runBlocking {
        // Of the two launched features, only the one launched for 34 is shown.
        backend.news.launchFeature(33, "Leitura da Bíblia")
        backend.news.launchFeature(34, "Novo player de pregações", "Ouça em segundo plano.")
        val appNews = GlobalContext.get().get<GetAppNewsUseCase>()

        assertEquals(listOf("Novo player de pregações"), titles(appNews().first()))
        // The second call finds nothing new, because the first one marked the feature as shown.
        assertEquals(NewsResult.Empty, appNews().first())
    }

    @Test
    fun thePanelNewsAreShownOnceADayAndAnEmptyDayLeavesThemToShow() = runBlocking {
        val panelNews = GlobalContext.get().get<GetPanelNewsUseCase>()
        // With nothing published, the first call is Empty.
        assertEquals(NewsResult.Empty, panelNews().first())

        // Today's news and tomorrow's news are published, and only today's is shown.
        backend.news.publishPanelNews(LocalDate.now().toString(), "Campanha do agasalho")
        backend.news.publishPanelNews(LocalDate.now().plusDays(1).toString(), "Santa ceia")

        assertEquals(listOf("Campanha do agasalho"), titles(panelNews().first()))
        // Once shown, today's news is not shown again that day, while the earlier empty call did
        // not count as showing it.
        assertEquals(NewsResult.Empty, panelNews().first())
    }

    @Test
    fun aFailingServerFailsWithItsMessage() {
        // Invoking the use case rethrows the server's failure. runBlocking sits inside
        // assertThrows so the exception escapes the coroutine into the check.
        backend.news.unavailable = true
        val failure = assertThrows(Throwable::class.java) {
            runBlocking { GlobalContext.get().get<GetPanelNewsUseCase>()().first() }
        }
        // The failure's message is the server's own text, passed through unchanged.
        assertEquals("Serviço de notícias indisponível.", failure.message)
    }
}
