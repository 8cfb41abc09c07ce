/*
 * Robolectric Compose tests drive the kids check-in and check-out screens against an in-process
 * backend, then assert on the check-ins that backend records. The companion builds one account,
 * two kids, one classroom and one printer code once for the whole class. Before each test, `clear`
 * empties the check-ins, leaves only Lia's reservation and turns printer mode off. After each
 * test, Koin's global context is stopped. Each test signs in, opens the kids activity, picks a
 * menu option by index and waits for a resource string before it taps.
 */
package br.com.velrerix.presentation.kids

import android.Manifest
import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import backend.AccountRoutes
import backend.ChurchBackend
import backend.KidsRoutes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import com.google.zxing.client.android.Intents
import java.time.LocalDate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class KidsCheckInTest {
    /**
     * Shared fixtures are created once in `start` and used by every test, so they are `lateinit`
     * rather than built in a constructor.
     */
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var ana: AccountRoutes.Account
        lateinit var lia: KidsRoutes.Kid
        lateinit var bento: KidsRoutes.Kid
        lateinit var blue: KidsRoutes.Classroom

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            lia = backend.kids.addKid(ana, "Lia Souza", "2018-03-05")
            bento = backend.kids.addKid(ana, "Bento Souza", "2019-07-10")
            // The classroom's start and end times are built from today's date, so the room is
            // dated the day the test runs whatever that day is.
            blue = backend.kids.addClassroom("Sala Azul", "${LocalDate.now()}T09:00:00", "${LocalDate.now()}T11:00:00", 3, 10)
            // Only "IMP-01" is a known printer code, so the printer test's first scan of "IMP-99"
            // fails and its second succeeds.
            backend.kids.printers += "IMP-01"
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun clear() {
        // Check-ins and reservations live on the shared backend across tests, so they are reset
        // here; without this, `single()` in later tests would see earlier tests' data.
        backend.kids.checkIns.clear()
        // `apply { clear() }` returns the same list, so the reservations end up holding exactly
        // one stay: Lia in the blue room.
        backend.kids.reservations.apply { clear() }.add(KidsRoutes.Stay(700, lia, blue))
        // Printer mode is off by default; only `checkingInAtAPrinterReadsItsCode` turns it on.
        backend.kids.useModuleWithPrinter = false
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Resource strings are resolved through the Robolectric application, so the assertions match
     * the text the app actually shows.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The check-in, from the kids home's menu, with Lia's reservation checked and continued. */
    private fun checkInLia(): ActivityScenario<KidsActivity> {
        // Menu option 2 leads to check-in. Lia's is the only reservation, so `isToggleable()`
        // matches exactly one node. The scenario is returned so callers can reach the activity.
        signIn(backend, ana)
        val kids = openKids()
        compose.waitForText("Lia Souza")
        compose.menuOption(2)
        compose.waitForText(string(R.string.kids_check_in_with_reservation_title))
        compose.onNode(isToggleable()).performClick()
        compose.click(string(R.string.label_continue))
        return kids
    }

    @Test
    fun checkingInAReservedKidShowsTheQrCodeToShow() {
        checkInLia()
        compose.waitForText(string(R.string.kids_check_in_qrcode_title))
        // `single()` fails on zero or on several check-ins. `printed` is false because printer
        // mode is off.
        val checkIn = backend.kids.checkIns.single()
        assertEquals(listOf(lia, blue, false), listOf(checkIn.kid, checkIn.classroom, checkIn.printed))
        compose.waitForText("Lia Souza")
    }

    @Test
    fun aReservationCheckedAndUncheckedIsNotCheckedIn() {
        signIn(backend, ana)
        openKids()
        compose.waitForText("Lia Souza")
        compose.menuOption(2)
        compose.waitForText(string(R.string.kids_check_in_with_reservation_title))
        compose.onNode(isToggleable()).performClick()
        compose.onNode(isToggleable()).performClick()
        // Two clicks on the same toggle leave no reservation chosen, so Continue stays disabled.
        compose.onNodeWithText(string(R.string.label_continue)).assertIsNotEnabled()
    }

    @Test
    fun aKidWithoutReservationIsCheckedInAndTheQrCodeValidated() {
        signIn(backend, ana)
        val kids = openKids()
        compose.waitForText("Bento Souza")
        compose.menuOption(2)
        // Bento has no reservation after `clear`, so he can only be checked in through the
        // without-reservation path.
        compose.click(string(R.string.kids_without_reservation_label))
        compose.waitForText(string(R.string.kids_check_in_without_reservation_title))
        // The matcher picks the classroom picker that sits beside Bento's name, not any other
        // picker.
        compose.onNode(hasClickAction() and hasText(string(R.string.kids_check_classroom_label)) and hasAnySibling(hasText("Bento Souza"))).performClick()
        compose.click("Sala Azul")
        compose.click(string(R.string.label_continue))
        compose.waitForText(string(R.string.kids_qrcode_validated))
        compose.click(string(R.string.kids_qrcode_validated))
        compose.click(string(R.string.kids_check_in_successful_action_label))
        // Going to the app's start leaves the kids screens.
        kids.onActivity { assertTrue(it.isFinishing) }
        // Only Bento was checked in; the reserved Lia was never selected in this flow.
        assertEquals(listOf(bento), backend.kids.checkIns.map { it.kid })
    }

    @Test
    fun checkingInAtAPrinterReadsItsCode() {
        backend.kids.useModuleWithPrinter = true
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val kids = checkInLia()
        compose.waitForText(string(R.string.read_qrcode_label))
        // `scan` taps the read button, takes the activity the screen started for a result, and
        // feeds back `RESULT_OK` with the code under zxing's `Intents.Scan.RESULT` extra.
        fun scan(code: String) {
            compose.click(string(R.string.read_qrcode_label))
            compose.waitForIdle()
            kids.onActivity {
                val scanner = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
            }
        }
        scan("IMP-99")
        compose.waitForText(string(R.string.kids_check_in_error_title))
        // A scan of an unknown printer code stores no check-in.
        assertTrue(backend.kids.checkIns.isEmpty())
        compose.click(string(R.string.label_try_again))
        scan("IMP-01")
        compose.waitForText(string(R.string.kids_check_in_success_title))
        // Checking in with the known printer code marks the stored check-in as printed.
        assertTrue(backend.kids.checkIns.single().printed)
    }

    @Test
    fun checkingOutTheKidsInTheirClassroomsLoadingThemPageByPage() {
        // This seeds 17 check-ins in the blue room: Lia with id 701, and "Kid 2" to "Kid 17" with
        // ids 702 to 717.
        backend.kids.checkIns += KidsRoutes.CheckIn(701, lia, blue, "KIDS-1", printed = false)
        (2..17).forEach { backend.kids.checkIns += KidsRoutes.CheckIn(700 + it, backend.kids.addKid(ana, "Kid $it", "2019-01-01"), blue, "KIDS-$it", false) }
        signIn(backend, ana)
        openKids()
        compose.waitForText("Lia Souza")
        compose.menuOption(3)
        compose.waitForText(string(R.string.generate_qr_code_label))
        // The test swipes up repeatedly until "Kid 17" is composed. With paged loading, that last
        // kid only arrives after scrolling. The wait gives up after 10 seconds.
        compose.waitUntil(10_000) {
            compose.onNode(hasScrollToNodeAction()).performTouchInput { swipeUp() }
            compose.onAllNodes(hasText("Kid 17")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(isToggleable() and hasAnySibling(hasText("Kid 17"))).performClick()
        compose.click(string(R.string.generate_qr_code_label))
        compose.waitForText(string(R.string.kids_checkout_qrcode_title))
        // Subtracting 700 from each id turns Kid 17's id of 717 back into 17, so the list shows
        // that only that kid was checked out.
        assertEquals(listOf(17), backend.kids.checkIns.filter { it.out }.map { it.id - 700 })
    }
}
