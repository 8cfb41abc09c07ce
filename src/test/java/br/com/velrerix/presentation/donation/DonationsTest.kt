/*
 * Checks how the donation page loads and shows its data under Robolectric, against one backend
 * started for the class. setUp clears donation types and bank accounts and signs in, each test
 * seeds only what it needs, and donations opens the page through the home shortcut. One test
 * covers how highlighted and regular types are split, how bank accounts are shown and how sharing
 * works; the other covers an unauthorized load followed by a retry. Koin is stopped after each
 * test.
 */
package br.com.velrerix.presentation.donation

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.UserSession
import backend.ChurchBackend
import backend.DonationRoutes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import m7.MenuAction
import org.junit.After
import org.junit.AfterClass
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
class DonationsTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @Before
    fun setUp() {
        // With both lists empty, the counts asserted are exactly what each test adds, and the
        // retry test ends in the empty state.
        backend.donations.types.clear()
        backend.donations.bankAccounts.clear()
        // An account is added only when the backend has none, so repeated setUp calls reuse the
        // first one.
        signIn(backend, backend.accounts.accounts.firstOrNull() ?: backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza"))
    }

    @After
    fun tearDown() = stopKoin()

    /** The donation page as the home shortcut opens it. */
    private fun donations(): HomeActivity {
        // The bare activity is only the context the shortcut launches from; its next started
        // intent builds HomeActivity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.DONATIONS), activity)
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    private fun HomeActivity.projects() = requireViewById<RecyclerView>(R.id.donation_rcv_projects)

    @Test
    fun memberChoosesWhatToDonateToAndSharesIt() {
        // Of the three types, only the first is highlighted.
        backend.donations.addType("Dízimo", highlight = true)
        backend.donations.addType("Missões")
        backend.donations.addType("Reforma do templo")
        backend.donations.bankAccounts += DonationRoutes.BankAccount("Banco do Brasil", "1234", "56789-0", "Igreja Central")
        val home = donations()
        // The regular list settles at 2 while the highlight list holds 1, so the highlighted type
        // is not repeated among the projects.
        waitUntil { home.projects().adapter!!.itemCount == 2 }
        assertEquals(1, home.requireViewById<RecyclerView>(R.id.donation_rcv_highlight).adapter!!.itemCount)
        assertEquals("Banco do Brasil", home.requireViewById<TextView>(R.id.item_bank_account_txt_bank).text)
        assertEquals(1, home.requireViewById<LinearLayout>(R.id.donation_llt_accounts).childCount)

        // A measure and layout pass attaches the item views so that getChildAt(1) is not null.
        home.projects().measure(0, 0)
        home.projects().layout(0, 0, 1000, 4000)
        // Shares the second regular item; the share should start a chooser and be recorded by the
        // backend.
        home.projects().getChildAt(1).requireViewById<View>(R.id.item_donation_share_button_2).performClick()
        waitUntil { shadowOf(home).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        // Exactly one share is recorded, with content id 3.
        assertEquals(listOf(3), backend.home.shares.map { it.contentId })
    }

    @Test
    fun aRefusedLoadShowsItsMessageAndRetryShowsTheEmptyState() {
        val session = UserSession.getInstance()
        // Keeps the real token so it can be restored before the retry.
        val token = session.getString("PREFERENCES_AUTHORIZATION_KEY")
        // The backend refuses this value, so the first load shows the error container with its
        // message.
        session.putString("PREFERENCES_AUTHORIZATION_KEY", "Token expired")
        val home = donations()
        waitUntil { home.requireViewById<View>(R.id.view_container_error).visibility == View.VISIBLE }
        assertEquals("Não autorizado.", home.requireViewById<TextView>(R.id.error_text).text)

        // Restoring the token lets the retry succeed; with no types seeded, it ends in the empty
        // state and hides the error container.
        session.putString("PREFERENCES_AUTHORIZATION_KEY", token)
        home.requireViewById<View>(R.id.error_button).performClick()
        waitUntil { home.requireViewById<View>(R.id.view_container_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, home.requireViewById<View>(R.id.view_container_error).visibility)
    }
}
