/*
 * Robolectric tests follow account deletion from the settings dialog, through the reason list, to
 * the backend's deletion record and the return to the splash. Three reasons are seeded: two with
 * group 1 and one with group 2. The screen lists only the two group-1 reasons. Each test signs in
 * its own new account by email, so deletions and removals in one test do not touch another's
 * account. `idle` drains the main looper after clicks so posted work runs before the asserts.
 */
package br.com.velrerix.presentation.settings.delete_account

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.util.UserSession
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.settings.clickMenuItem
import br.com.velrerix.presentation.settings.openSettings
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            backend.settings.addReason(1, "Mudei de igreja")
            backend.settings.addReason(1, "Não uso o app")
            backend.settings.addReason(2, "Outro grupo")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * This runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The delete-account screen, as the settings dialog opens it, with its data checkbox ticked or not. */
    private fun deleteAccountScreen(email: String, deleteData: Boolean): ActivityController<DeleteAccountActivity> {
        signIn(backend, backend.accounts.add(email, "segredo", "Ana Souza"))
        val settings = openSettings()
        settings.clickMenuItem(R.string.settings_option_delete_account)
        val dialog = settings.supportFragmentManager.findFragmentByTag("delete_account") as DialogFragment
        dialog.requireView().requireViewById<CheckBox>(R.id.confirm_check_box).isChecked = deleteData
        dialog.requireView().requireViewById<View>(R.id.confirm_button).performClick()
        idle()
        return Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(settings).nextStartedActivity).setup()
    }

    private fun DeleteAccountActivity.reasons(): List<CheckBox> {
        val recycler = requireViewById<RecyclerView>(R.id.recycler)
        // The helper waits until the reasons have loaded into the recycler. Each row must be a
        // `CheckBox`, or the cast throws.
        waitUntil { recycler.childCount > 0 }
        return recycler.children.map { it as CheckBox }.toList()
    }

    @Test
    fun deletesTheAccountWithTheReasonAndStartsOver() {
        val controller = deleteAccountScreen("ana@igreja.com", deleteData = true)
        val screen = controller.get()
        val reasons = screen.reasons()
        assertEquals(listOf("Mudei de igreja", "Não uso o app"), reasons.map { it.text.toString() })

        // Ticking the second row, "Não uso o app", is expected to record reason 2 in the deletion.
        reasons[1].performClick()
        idle()
        screen.requireViewById<View>(R.id.button).performClick()

        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok_button) != null }
        // Turned while the message shows, the screen shows it again.
        controller.recreate()
        val success = ShadowDialog.getLatestDialog()
        assertEquals(View.VISIBLE, success.requireViewById<View>(R.id.dialog_description).visibility)
        val deletion = backend.settings.deletions.single()
        // The deletion carries the account's email, reason 2, and `deleteData` true from the
        // ticked dialog checkbox.
        assertEquals(listOf("ana@igreja.com", 2, true), listOf(deletion.email, deletion.reason, deletion.deleteData))
        assertTrue(backend.accounts.accounts.none { it.email == "ana@igreja.com" })

        success.requireViewById<View>(R.id.ok_button).performClick()
        idle()
        // Tapping OK clears the session's person and starts the splash again.
        assertNull(UserSession.getInstance().person)
        assertEquals(BaseSplashActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSecondTapClearsTheReasonAndTheButtonOffersToSkip() {
        val screen = deleteAccountScreen("caio@igreja.com", deleteData = false).get()
        val button = screen.requireViewById<Button>(R.id.button)
        val reasons = screen.reasons()

        reasons[0].performClick()
        idle()
        // Ticking a reason switches the button to continue.
        assertEquals(listOf(true, false), reasons.map { it.isChecked })
        assertEquals(screen.getString(R.string.delete_account_button_continue), button.text)

        reasons[1].performClick()
        idle()
        // Reasons are single-choice: ticking the second one unticks the first.
        assertEquals(listOf(false, true), reasons.map { it.isChecked })

        reasons[1].performClick()
        idle()
        assertEquals(listOf(false, false), reasons.map { it.isChecked })
        // Tapping the ticked reason again clears it, leaving none chosen, and the button switches
        // to skip.
        assertEquals(screen.getString(R.string.delete_account_button_jump), button.text)
    }

    @Test
    fun aRefusedDeletionKeepsTheMemberAndSaysSo() {
        val screen = deleteAccountScreen("davi@igreja.com", deleteData = false).get()
        screen.reasons()
        // The account is removed from the backend before the request, so the deletion is refused.
        // The toast then shows the error, the session keeps the member, and no deletion is
        // recorded.
        backend.accounts.accounts.removeIf { it.email == "davi@igreja.com" }

        screen.requireViewById<View>(R.id.button).performClick()

        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.delete_account_button_request_error), ShadowToast.getTextOfLatestToast())
        assertEquals("davi@igreja.com", UserSession.getInstance().person.email)
        assertTrue(backend.settings.deletions.none { it.email == "davi@igreja.com" })
    }
}
