/*
 * Robolectric tests of the download screens, driven through real activities against a local
 * backend that the class fills once and shares. The backend holds a root with three files and two
 * folders, a third folder nested in one of them, and sixteen files in the other. It also holds two
 * categories and one file reserved for plans. Each test signs in, reaches the downloads home
 * through the splash and the menu action, and opens each next screen from the intent the current
 * one started. Transfers go through Robolectric's DownloadManager shadow, and the tests complete
 * or fail its requests by hand with a broadcast.
 */
package br.com.velrerix.presentation.download

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.domain.model.search.SearchType
import br.com.velrerix.domain.usecase.search.GetSearchesUseCase
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.download.pages.download_detail.DownloadDetailActivity
import br.com.velrerix.presentation.download.pages.download_home.DownloadHomeActivity
import br.com.velrerix.presentation.download.pages.download_search.DownloadSearchActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import java.io.File
import kotlinx.coroutines.runBlocking
import m7.MenuAction
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    companion object {
        lateinit var backend: ChurchBackend
        /**
         * Counts and plans live on the shared backend, so each counting test downloads a different
         * file, and its totals do not depend on the order the tests run in.
         */
        lateinit var ana: AccountRoutes.Account

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            val downloads = backend.downloads
            val studies = downloads.category("Estudos")
            val worship = downloads.category("Louvor")
            val cells = downloads.folder("Células")
            downloads.folder("Roteiros", cells)
            downloads.file("Boletim semanal", description = "Avisos da semana")
            downloads.file("Estudo de Romanos", cells, categories = listOf(studies))
            downloads.file("Estudo dos Salmos", cells, categories = listOf(worship, studies))
            downloads.file("Cifra de Aleluia", categories = listOf(worship))
            val notices = downloads.folder("Avisos")
            (1..16).forEach { downloads.file("Aviso $it", notices) }
            downloads.file("Apostila do curso", forPlans = true)
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun string(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    private fun downloadsHome(): DownloadHomeActivity {
        signIn(backend, ana)
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        // Drops the intents the splash started itself, so the next started activity is the one the
        // menu action opens.
        shadowOf(splash).clearNextStartedActivities()
        ShortcutLauncher().launch(MenuAction(MenuActionType.DOWNLOADS), splash)
        return splash.opened()
    }

    /**
     * Consumes the next intent this activity started and builds, creates and resumes an activity
     * of type T from it.
     */
    private inline fun <reified T : FragmentActivity> FragmentActivity.opened(): T =
        Robolectric.buildActivity(T::class.java, shadowOf(this).nextStartedActivity).setup().get()

    /**
     * Each child of the list is cast to Button, so a child of any other kind fails the test.
     */
    private fun FragmentActivity.rows(id: Int) = requireViewById<LinearLayout>(id).let { list -> (0 until list.childCount).map { list.getChildAt(it) as Button } }

    private fun FragmentActivity.texts(id: Int) = rows(id).map { it.text.toString() }

    private fun FragmentActivity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    /**
     * Opens the item with that title from a fresh downloads home and returns once its detail has
     * loaded.
     */
    private fun detail(title: String): DownloadDetailActivity {
        val home = downloadsHome()
        waitUntil { title in home.texts(R.id.download_home_files) }
        home.rows(R.id.download_home_files).single { it.text == title }.performClick()
        return home.opened<DownloadDetailActivity>().also { detail -> waitUntil { detail.text(R.id.download_detail_title) == title } }
    }

    private fun downloadManager() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    @Test
    fun browsesTheFoldersAPageAtATime() {
        val home = downloadsHome()
        waitUntil { home.texts(R.id.download_home_folders) == listOf("Células", "Avisos") }
        assertEquals(listOf("Boletim semanal", "Cifra de Aleluia", "Apostila do curso"), home.texts(R.id.download_home_files))

        home.rows(R.id.download_home_folders)[0].performClick()
        val cells = home.opened<DownloadHomeActivity>()
        waitUntil { cells.texts(R.id.download_home_folders) == listOf("Roteiros") }
        assertEquals(listOf("Estudo de Romanos", "Estudo dos Salmos"), cells.texts(R.id.download_home_files))
        assertEquals("Células", cells.text(R.id.download_home_title))

        cells.rows(R.id.download_home_folders)[0].performClick()
        val scripts = cells.opened<DownloadHomeActivity>()
        // An empty folder shows the empty message instead of rows.
        waitUntil { scripts.text(R.id.download_home_message) == string(R.string.download_folder_empty) }

        // The home activity is still there, so its second folder row opens the other folder.
        home.rows(R.id.download_home_folders)[1].performClick()
        val notices = home.opened<DownloadHomeActivity>()
        // Only the first page of fifteen arrives; the more button fetches the sixteenth and then
        // hides.
        waitUntil { notices.texts(R.id.download_home_files).size == 15 }
        assertEquals(View.VISIBLE, notices.requireViewById<View>(R.id.download_home_more).visibility)
        notices.requireViewById<View>(R.id.download_home_more).performClick()
        waitUntil { notices.texts(R.id.download_home_files).size == 16 }
        assertEquals(View.GONE, notices.requireViewById<View>(R.id.download_home_more).visibility)
    }

    @Test
    fun searchesByWordsAndCategoryAndKeepsTheSearch() {
        val home = downloadsHome()
        val searches = GlobalContext.get().get<GetSearchesUseCase>()
        // Reads the queries stored for download searches through the use case Koin provides.
        val saved = { runBlocking { searches(SearchType.DOWNLOADS) }.map { it.query }.toSet() }
        home.requireViewById<View>(R.id.download_home_search).performClick()
        home.opened<DownloadSearchActivity>().let { search ->
            waitUntil { search.texts(R.id.download_search_categories) == listOf("Estudos", "Louvor") }
            search.requireViewById<EditText>(R.id.download_search_query).setText("estudo")
            search.requireViewById<View>(R.id.download_search_button).performClick()
            // The lowercase query matches the two titles that start with a capital.
            waitUntil { search.texts(R.id.download_search_results) == listOf("Estudo de Romanos", "Estudo dos Salmos") }
            waitUntil { saved() == setOf("estudo") }

            // Index 1 is the second category, which narrows the results to the only matching file
            // filed under it.
            search.rows(R.id.download_search_categories)[1].performClick()
            waitUntil { search.texts(R.id.download_search_results) == listOf("Estudo dos Salmos") }

            // No button is clicked: typing alone is expected to search, and later to leave this
            // query among the saved ones.
            search.requireViewById<EditText>(R.id.download_search_query).setText("hinário")
            waitUntil { search.text(R.id.download_search_message) == string(R.string.download_search_empty) }
        }
        waitUntil { saved() == setOf("estudo", "hinário") }
    }

    @Test
    fun countsTheDownloadThenSavesAndOpensTheFile() {
        val detail = detail("Boletim semanal")
        // The plural form of the count text under Robolectric's default locale.
        assertEquals("0 downloads", detail.text(R.id.download_detail_count))
        detail.requireViewById<View>(R.id.download_detail_download).performClick()
        waitUntil { detail.text(R.id.download_detail_status) == string(R.string.download_saving) }
        assertEquals("1 download", detail.text(R.id.download_detail_count))
        assertEquals(1, backend.downloads.files.single { it.title == "Boletim semanal" }.count)

        val manager = downloadManager()
        assertEquals(1, manager.requestCount)
        // The shadow's request ids are not fixed here, so the first id among the first six that
        // has a request is taken.
        val id = (0L..5L).first { manager.getRequest(it) != null }
        val request = shadowOf(manager.getRequest(id))
        assertEquals("https://arquivos.igreja.local/boletim-semanal.pdf", request.uri.toString())
        // Writing the file where the request points and then broadcasting its completion makes the
        // app see a finished transfer.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeText("%PDF")
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitUntil { detail.text(R.id.download_detail_status) == string(R.string.download_saved) }
        // Opening the saved file goes through a chooser that wraps a view intent for it.
        val chooser = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val open = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("boletim-semanal.pdf", open.data!!.lastPathSegment)

        // Saved once, the file opens again without another transfer; with no app to open it, a toast says so.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        detail.requireViewById<View>(R.id.download_detail_download).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == string(R.string.download_file_not_opened) }
        assertEquals(1, manager.requestCount)
    }

    @Test
    fun aFailedDownloadShowsTheErrorOpensNothingAndCanBeDownloadedAgain() {
        val detail = detail("Cifra de Aleluia")
        detail.requireViewById<View>(R.id.download_detail_download).performClick()
        waitUntil { detail.text(R.id.download_detail_status) == string(R.string.download_saving) }
        val manager = downloadManager()
        val id = (0L..5L).first { manager.getRequest(it) != null }
        // Marking the request failed before the completion broadcast makes the app treat the
        // transfer as failed.
        shadowOf(manager.getRequest(id)).setStatus(DownloadManager.STATUS_FAILED)
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        waitUntil { detail.text(R.id.download_detail_status) == string(R.string.download_error) }
        // A failed transfer starts no activity.
        assertNull(shadowOf(detail).nextStartedActivity)

        detail.requireViewById<View>(R.id.download_detail_download).performClick()
        waitUntil { detail.text(R.id.download_detail_status) == string(R.string.download_saving) }
        // The failure put the screen back to available, so a second click makes a new request.
        assertEquals(2, manager.requestCount)
    }

    @Test
    fun turnedWhileSavingTheFileItCanBeDownloadedAgain() {
        val home = downloadsHome()
        shadowOf(home).clearNextStartedActivities()
        // Started with the file's id directly, without going through a list row.
        DownloadDetailActivity.start(home, backend.downloads.files.single { it.title == "Estudo de Romanos" }.id)
        val controller = Robolectric.buildActivity(DownloadDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        waitUntil { controller.get().text(R.id.download_detail_title) == "Estudo de Romanos" }
        controller.get().requireViewById<View>(R.id.download_detail_download).performClick()
        waitUntil { controller.get().text(R.id.download_detail_status) == string(R.string.download_saving) }

        // Recreation gives a fresh activity: the replayed count result is not saved again, and the
        // new instance's state allows another download.
        controller.recreate()
        controller.get().requireViewById<View>(R.id.download_detail_download).performClick()
        // The second click counts the download again on the backend.
        waitUntil { backend.downloads.files.single { it.title == "Estudo de Romanos" }.count == 2 }
        waitUntil { controller.get().text(R.id.download_detail_status) == string(R.string.download_saving) }
    }

    @Test
    fun aFileKeptForPlansSpendsADownloadOfTheChosenPlanUntilNoneIsLeft() {
        // Gives the signed-in account a plan with one download.
        val gold = backend.downloads.plan(ana, "Plano Ouro", 1)
        val detail = detail("Apostila do curso")
        detail.requireViewById<View>(R.id.download_detail_download).performClick()
        waitUntil { detail.texts(R.id.download_detail_plans) == listOf(string(R.string.download_limit_plan, "Plano Ouro", 1)) }
        // Listing the plans does not count the download.
        assertEquals(0, backend.downloads.files.single { it.title == "Apostila do curso" }.count)

        detail.rows(R.id.download_detail_plans).single().performClick()
        waitUntil { detail.text(R.id.download_detail_status) == string(R.string.download_saving) }
        // Choosing the plan spends its one download, counts the file and starts one transfer.
        assertEquals(1, gold.used)
        assertEquals(1, downloadManager().requestCount)

        val again = detail("Apostila do curso")
        again.requireViewById<View>(R.id.download_detail_download).performClick()
        // The second time, with the plan spent, the status shows the backend's message and the
        // count stays at one.
        waitUntil { again.text(R.id.download_detail_status) == "Seus planos não têm mais downloads." }
        assertEquals(1, backend.downloads.files.single { it.title == "Apostila do curso" }.count)
    }

    @Test
    fun aFileTheServerDoesNotHaveShowsItsErrorAndRetries() {
        signIn(backend, ana)
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        shadowOf(splash).clearNextStartedActivities()
        // An id one past the number of files, which no file is expected to have yet.
        val missing = backend.downloads.files.size + 1
        DownloadDetailActivity.start(splash, missing)
        val detail = splash.opened<DownloadDetailActivity>()
        waitUntil { detail.text(R.id.download_detail_status) == "Arquivo não encontrado." }
        assertEquals(View.VISIBLE, detail.requireViewById<View>(R.id.download_detail_retry).visibility)

        // The new file sits inside a new subfolder of the Avisos folder, so the root and Avisos
        // file lists checked by other tests stay the same. It is expected to take the missing id.
        backend.downloads.file("Escala de louvor", backend.downloads.folder("Escalas", backend.downloads.folders.single { it.name == "Avisos" }))
        detail.requireViewById<View>(R.id.download_detail_retry).performClick()
        waitUntil { detail.text(R.id.download_detail_title) == "Escala de louvor" }
        // Once the detail loads, the retry hides again.
        assertEquals(View.GONE, detail.requireViewById<View>(R.id.download_detail_retry).visibility)
    }
}
