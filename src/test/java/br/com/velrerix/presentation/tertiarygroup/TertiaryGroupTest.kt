/*
 * Tests the tertiary-group chooser that a form opens for a result. The class seeds 25 numbered
 * groups under church 1 and one group under church 2. Each test signs in a new account, sets the
 * session's subgroup to id 1 and builds a plain host activity. openChooser starts the chooser from
 * that host, checks request code 10900 and builds the chooser from the captured intent. The
 * helpers read row names and message texts, and search types a term, then moves the main looper
 * clock 400 ms so work scheduled on typing runs.
 */
package br.com.velrerix.presentation.tertiarygroup

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.util.UserSession
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.models.SubGroup
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TertiaryGroupTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            // After the backend starts, 25 groups named with two-digit numbers, Grupo 01 to Grupo
            // 25, are added, each with its loop number in the address. One more group follows
            // under church 2.
            backend = startBackend()
            (1..25).forEach { backend.profile.addTertiaryGroup("Grupo %02d".format(it), 1, "Igreja Central", "Rua das Flores, $it") }
            backend.profile.addTertiaryGroup("Vila Nova", 2, "Igreja do Norte", "Av. Norte, 10")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    private lateinit var host: Activity

    @Before
    fun setUp() {
        // The account count makes each email distinct across tests that share this backend.
        val account = backend.accounts.add("joao${backend.accounts.accounts.size}@igreja.com", "segredo", "João Souza")
        signIn(backend, account)
        // Sets the session's subgroup to id 1, the same id the 25 numbered groups were seeded
        // with.
        UserSession.getInstance().setSubGroup(SubGroup(id = 1, name = "Igreja Central"))
        host = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() = stopKoin()

    /** The chooser as the personal data form opens it, for its result. */
    private fun openChooser(): ChooseTertiaryGroupActivity {
        ChooseTertiaryGroupActivity.startForResult(host)
        val started = shadowOf(host).nextStartedActivityForResult
        // 10900 is the same request code the personal-data form expects when it gets a group from
        // the chooser.
        assertEquals(10900, started.requestCode)
        return Robolectric.buildActivity(ChooseTertiaryGroupActivity::class.java, started.intent).setup().get()
    }

    private val ChooseTertiaryGroupActivity.list get() = requireViewById<RecyclerView>(R.id.choose_tertiary_group_rv_list)

    /**
     * Rows without a txt_name, such as a message or retry row, are skipped by mapNotNull.
     */
    private fun ChooseTertiaryGroupActivity.names() =
        list.children.mapNotNull { it.findViewById<TextView>(R.id.txt_name)?.text?.toString() }.toList()

    /**
     * A row that is itself a TextView is taken as is, and otherwise its message_txt is used if it
     * has one. Group rows have neither and add nothing.
     */
    private fun ChooseTertiaryGroupActivity.texts() =
        list.children.flatMap { row -> if (row is TextView) sequenceOf(row) else row.findViewById<TextView>(R.id.message_txt)?.let { sequenceOf(it) } ?: emptySequence() }
            .map { it.text.toString() }.toList()

    private fun ChooseTertiaryGroupActivity.search(term: String) {
        requireViewById<EditText>(R.id.choose_tertiary_group_edt_search).setText(term)
        // Setting the text alone does not load anything. Moving the main looper clock 400 ms
        // forward runs what typing scheduled within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    @Test
    fun searchesPageByPageWarnsOfAnInactiveChurchAndReturnsTheChosenGroup() {
        val chooser = openChooser()
        waitUntil { chooser.names().isNotEmpty() }
        assertEquals("Grupo 01", chooser.names().first())
        // The ConcatAdapter's first adapter holds the groups, and its 20 items mean the first page
        // carries 20 of the 26 seeded groups.
        assertEquals(20, (chooser.list.adapter as androidx.recyclerview.widget.ConcatAdapter).adapters[0].itemCount)
        // Near the end of the list the next page comes after the first one.
        waitUntil { chooser.list.scrollToPosition(chooser.list.adapter!!.itemCount - 1).let { chooser.names().contains("Vila Nova") } }

        // The lowercase term matches only the group whose church and address contain Norte, and
        // not its name. So the search ignores case and looks beyond the name.
        chooser.search("norte")
        waitUntil { chooser.names() == listOf("Vila Nova") }
        chooser.list.children.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notice = ShadowDialog.getLatestDialog()
        assertEquals("Esta igreja ainda não está ativa no aplicativo.", notice.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The notice keeps the chooser open, so choosing a group of an inactive church returns no
        // result.
        assertFalse(chooser.isFinishing)
        notice.dismiss()

        chooser.search("Grupo 07")
        waitUntil { chooser.names() == listOf("Grupo 07") }
        chooser.list.children.first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chooser.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
        // The result holds the group's resource URI, id 7 as the seventh group added, and its
        // name, under the extras the form reads.
        assertEquals("/api/tertiarygroup/7/", shadowOf(chooser).resultIntent.getStringExtra("GROUP_URI_SELECTED"))
        assertEquals("Grupo 07", shadowOf(chooser).resultIntent.getStringExtra("GROUP_NAME_SELECTED"))
    }

    @Test
    fun showsTheEmptySearchAndAFailedFirstPageThatRetries() {
        val session = UserSession.getInstance()
        val token = session.getString("PREFERENCES_AUTHORIZATION_KEY")
        // A bad token makes the first page fail. The saved token is put back before the retry row
        // is tapped, so the retry loads normally.
        session.putString("PREFERENCES_AUTHORIZATION_KEY", "Token expired")
        val chooser = openChooser()
        waitUntil { chooser.texts() == listOf("Não foi possível carregar os grupos. Toque para tentar de novo.") }
        session.putString("PREFERENCES_AUTHORIZATION_KEY", token)
        // The only child is the error row, and tapping it reloads the first page.
        chooser.list.children.first().performClick()
        waitUntil { chooser.names().firstOrNull() == "Grupo 01" }

        chooser.search("xyz")
        // A search with no match shows a single message row quoting the term, and no group rows.
        waitUntil { chooser.texts() == listOf("Nenhum grupo encontrado para \"xyz\".") }
        assertTrue(chooser.names().isEmpty())
    }
}
