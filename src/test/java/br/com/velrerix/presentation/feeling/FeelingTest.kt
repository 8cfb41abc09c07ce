/*
 * Walks through the daily check-in from the home screen's profile tab: picking a feeling, sending
 * a prayer request and seeing the success dialog. It then checks what the backend received. Each
 * test gets a new account and signs in before the splash screen starts. The home screen is then
 * built from the intent the splash started. Dialogs are looked up in the fragment manager. The
 * flow has to pass from the feelings list to the prayer dialog and then to the success dialog, in
 * that order.
 */
package br.com.velrerix.presentation.feeling

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.feeling.pages.pray.FeelingPrayDialogFragment
import br.com.velrerix.presentation.feeling.pages.success.FeelingSuccessDialogFragment
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeelingTest {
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

    private lateinit var account: AccountRoutes.Account

    @Before
    fun setUp() {
        // The e-mail includes the current account count, so every setUp adds a distinct account.
        account = backend.accounts.add("joana${backend.accounts.accounts.size}@igreja.com", "segredo", "Joana Souza")
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openHome(): HomeActivity {
        signIn(backend, account)
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        // Builds the home screen from the intent the splash started, with whatever extras the
        // splash put in it.
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private inline fun <reified T : DialogFragment> HomeActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    private fun HomeActivity.feelingText() = requireViewById<TextView>(R.id.feeling_text).text.toString()

    @Test
    fun answeringTheCheckInOnTheProfileTabSendsTheFeelingAndThePrayerRequest() {
        val home = openHome()
        // Selects bottom navigation item id 1, the tab where the test then waits for the check-in
        // question.
        home.requireViewById<BottomNavigationView>(R.id.home_pro_bottom_navigation).selectedItemId = 1
        waitUntil { home.feelingText() == "Como você está se sentindo hoje?" }
        home.requireViewById<View>(R.id.feeling_button).performClick()
        idle()

        // The first dialog with a view is the feelings list, and the test picks its row labelled
        // "Triste".
        val main = home.dialog<DialogFragment>()!!.requireView()
        main.requireViewById<ViewGroup>(R.id.feeling_dialog_list).children
            .single { it.requireViewById<TextView>(R.id.feeling_item_text).text == "Triste" }.performClick()
        waitUntil { home.dialog<FeelingPrayDialogFragment>() != null }
        val pray = home.dialog<FeelingPrayDialogFragment>()!!.requireView()
        pray.requireViewById<EditText>(R.id.feeling_dialog_input).setText("Pela minha família")
        pray.requireViewById<CheckBox>(R.id.feeling_dialog_research).isChecked = true
        pray.requireViewById<View>(R.id.feeling_dialog_button).performClick()
        waitUntil { home.dialog<FeelingSuccessDialogFragment>() != null }

        // Exactly one feeling must be stored for this test's account. The label "Triste" is sent
        // as "sad", and the request text and the research flag travel inside the prayer request
        // object.
        val sent = backend.feelings.feelings.single { it.accountId == account.id }
        assertEquals("sad", sent.feeling)
        assertEquals("Pela minha família", sent.prayerRequest!!.get("prayer_request").asString)
        assertEquals(true, sent.prayerRequest!!.get("prayer_in_research").asBoolean)
        val success = home.dialog<FeelingSuccessDialogFragment>()!!.requireView()
        assertEquals("Pedido enviado", success.requireViewById<TextView>(R.id.feeling_dialog_title).text.toString())
        // The button now shows today's answer and no longer opens the check-in.
        waitUntil { home.feelingText() == "Triste" }
        assertFalse(home.requireViewById<View>(R.id.feeling_button).isClickable)
    }
}
