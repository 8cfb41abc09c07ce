/*
 * Tests the news screen under Robolectric against a ChurchBackend started once for the class. It
 * covers the newest-first list, paging, the server's failure message with retry, the last news
 * kept while the server is down, and an item removed after it was listed. Each test empties the
 * news and marks the service available. openNews then opens NewsActivity as the NEWS shortcut does
 * and stores it in screen, which texts, shows and list all read. Koin is stopped after each test.
 */
package br.com.velrerix.presentation.news

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import m7.MenuAction
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            backend = startBackend()
        }
    }

    private lateinit var screen: Activity

    @Before
    fun clearNews() {
        backend.news.news.clear()
        backend.news.unavailable = false
    }

    @After
    fun tearDown() = stopKoin()

    /** The news as the home's NEWS shortcut opens them. */
    private fun openNews() {
        val home = Robolectric.buildActivity(Activity::class.java).create().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.NEWS), home)
        screen = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Defaults to the whole window of the current screen; hidden views give no text, as in
     * LivesTest.
     */
    private fun texts(view: View = screen.window.decorView): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Checks for a substring anywhere in the screen's visible text.
     */
    private fun shows(text: String) = texts().any { text in it }

    private fun list() = screen.requireViewById<RecyclerView>(R.id.news_list)

    @Test
    fun listsTheNewestNewsAndOpensOneInFull() {
        backend.news.publish("Culto de Natal", "Dia 24 às 19h, com a cantata do coral.", "Programação especial")
        backend.news.publish("Retiro de jovens", "Inscrições abertas até sexta.", smallGroups = listOf("Jovens"))

        openNews()

        waitUntil { shows("Culto de Natal") }
        // Newest first: Retiro de jovens, published last, comes first, followed by its small
        // group; Culto de Natal follows with its subtitle. Empty strings from blank text views are
        // dropped.
        assertEquals(listOf("Retiro de jovens", "Jovens", "Culto de Natal", "Programação especial"),
            texts(list()).filter { it.isNotEmpty() })
        // With that order, position 1 is Culto de Natal, whose card opens the full text.
        list().findViewHolderForAdapterPosition(1)!!.itemView.requireViewById<View>(R.id.news_item_card).performClick()
        waitUntil { shows("Dia 24 às 19h, com a cantata do coral.") }
        assertEquals("Culto de Natal", screen.requireViewById<TextView>(R.id.news_detail_title).text.toString())
    }

    @Test
    fun theEndOfTheListBringsTheNextPage() {
        (1..12).forEach { backend.news.publish("Aviso $it") }

        openNews()
        // The first page holds 10 items; scrolling to the last one loads the remaining 2, and a
        // later scroll to the end adds nothing.
        waitUntil { list().adapter?.itemCount == 10 }
        list().scrollToPosition(9)
        waitUntil { list().adapter?.itemCount == 12 }
        list().scrollToPosition(11)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(12, list().adapter?.itemCount)
    }

    @Test
    fun aFailingServerShowsItsMessageUntilRetriedAndKeepsTheLastNews() {
        backend.news.publish("Culto de Natal")
        backend.news.unavailable = true

        openNews()
        // The server is down when the screen opens, so it shows the server's message in place of
        // the list.
        waitUntil { shows("Serviço de notícias indisponível.") }
        backend.news.unavailable = false
        screen.requireViewById<View>(R.id.news_retry).performClick()
        waitUntil { shows("Culto de Natal") }

        // Reopening with the server down must still show Culto de Natal, the news kept from the
        // last successful load.
        screen.finish()
        backend.news.unavailable = true
        openNews()
        waitUntil { shows("Culto de Natal") }
    }

    @Test
    fun aNewsItemNoLongerPublishedShowsTheServersMessage() {
        backend.news.publish("Culto de Natal")
        openNews()
        waitUntil { shows("Culto de Natal") }
        // The news is removed only after the list has shown it, so opening the card requests an
        // item the server no longer has.
        backend.news.news.clear()

        list().findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.news_item_card).performClick()

        waitUntil { shows("Notícia não encontrada.") }
    }
}
