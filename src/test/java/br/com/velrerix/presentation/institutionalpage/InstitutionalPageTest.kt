/*
 * Robolectric tests for the institutional pages screen. Each test adds pages to the shared fake
 * backend, opens the screen through the shortcut launcher from a bare Activity, and checks the
 * listed titles, the intent a tap starts, and error recovery on retry. Before each test the
 * backend's pages are cleared and it is marked available again. Koin is stopped after each test.
 */
package br.com.velrerix.presentation.institutionalpage

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
class InstitutionalPageTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            backend = startBackend()
        }
    }

    /**
     * Assigned by openPages. Any test that reads it before calling openPages throws.
     */
    private lateinit var screen: Activity

    @Before
    fun clearPages() {
        backend.news.pages.clear()
        backend.news.unavailable = false
    }

    @After
    fun tearDown() = stopKoin()

    /** The pages as the home's INSTITUTIONAL_PAGES shortcut opens them. */
    private fun openPages() {
        // A plain Activity is enough as the caller, since only the intent it starts is used.
        val home = Robolectric.buildActivity(Activity::class.java).create().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.INSTITUTIONAL_PAGES), home)
        screen = Robolectric.buildActivity(InstitutionalPageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Casts every child to TextView. The filter tests the list rather than each child, so this
     * returns all children while the list is shown and none otherwise.
     */
    private fun pages() = screen.requireViewById<ViewGroup>(R.id.institutional_page_list).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.filter { list.isShown }
    }

    @Test
    fun listsThePagesAndOpensOneAtItsAddress() {
        backend.news.addPage("Quem somos", "https://igreja.example/quem-somos/")
        backend.news.addPage("Nossas crenças", "https://igreja.example/crencas/")

        openPages()

        waitUntil { pages().isNotEmpty() }
        assertEquals(listOf("Quem somos", "Nossas crenças"), pages().map { it.text.toString() })
        // Tapping the second page starts ACTION_VIEW for that page's own address.
        pages()[1].performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://igreja.example/crencas/", opened.dataString)
    }

    @Test
    fun aFailingServerShowsTheErrorUntilRetried() {
        backend.news.addPage("Quem somos", "https://igreja.example/quem-somos/")
        // While this flag is set the backend fails page requests, so the first load shows the
        // error view.
        backend.news.unavailable = true

        openPages()

        waitUntil { screen.requireViewById<View>(R.id.institutional_page_error).isShown }
        // The flag is cleared before the retry tap, so the retried request returns the page.
        backend.news.unavailable = false
        screen.requireViewById<View>(R.id.institutional_page_retry).performClick()
        waitUntil { pages().map { it.text.toString() } == listOf("Quem somos") }
    }
}
