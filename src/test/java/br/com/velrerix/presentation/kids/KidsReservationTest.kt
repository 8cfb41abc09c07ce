/*
 * Drives the kids reservation flow under Robolectric against a ChurchBackend started once for the
 * whole class. The account Ana, her kid Lia and the classroom Sala Azul, scheduled for today, are
 * created once and shared by every test. Each test starts with the backend's reservations emptied
 * and ends by stopping Koin. The UI tests chain openReservationForm, pickDate and
 * pickBlueClassroomForLia in that order, because each step waits for text that the step before it
 * makes appear. One test instead builds CreateKidsReservationViewModel directly on the repository
 * from Koin.
 */
package br.com.velrerix.presentation.kids

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import backend.AccountRoutes
import backend.ChurchBackend
import backend.KidsRoutes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.usecase.kids.GetKidAvailableClassroomsUseCase
import br.com.velrerix.domain.usecase.kids.CreateReservationUseCase
import br.com.velrerix.presentation.kids.screens.create_reservation.CreateKidsReservationViewModel
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import state.KidState
import u6.KidsRepository

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class KidsReservationTest {
    companion object {
        /**
         * Started in start and shut down in stop, so every test in the class talks to the same
         * backend and sees the same accounts, kids and classrooms.
         */
        lateinit var backend: ChurchBackend
        lateinit var ana: AccountRoutes.Account
        lateinit var lia: KidsRoutes.Kid
        lateinit var blue: KidsRoutes.Classroom

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            lia = backend.kids.addKid(ana, "Lia Souza", "2018-03-05")
            // The times are built from LocalDate.now(), so Sala Azul is always offered by the
            // form's today option, whatever day the suite runs.
            blue = backend.kids.addClassroom("Sala Azul", "${LocalDate.now()}T09:00:00", "${LocalDate.now()}T11:00:00", 3, 10)
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only reservations are emptied between tests; kids and classrooms persist, so a test that
     * adds a classroom must remove it itself.
     */
    @Before
    fun clear() = backend.kids.reservations.clear()

    /**
     * Stops the global Koin context after each test so that no instance it holds reaches the next
     * test.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Resolves string resources through the Robolectric application, so the tests match the exact
     * text the screens display.
     */
    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The reservation form, from the kids home's menu and the reservations list. */
    private fun openReservationForm() {
        signIn(backend, ana)
        openKids()
        compose.waitForText("Lia Souza")
        // Option 0 of the floating menu is the reservations entry, as listed on menuOption.
        compose.menuOption(0)
        compose.waitForText(string(R.string.kids_create_reservation_label))
        compose.click(string(R.string.kids_create_reservation_label))
        compose.waitForText(string(R.string.kids_select_reservation_date))
    }

    private fun pickDate(label: Int) {
        // Matches the option as a substring, so an option whose text contains the today or
        // tomorrow label among other text still matches.
        compose.pick(string(R.string.kids_select_reservation_date), string(label), substring = true)
    }

    private fun pickBlueClassroomForLia() {
        pickDate(R.string.kids_reservation_today)
        compose.waitForText(string(R.string.kids_check_classroom_label))
        compose.pick(string(R.string.kids_check_classroom_label), "Sala Azul")
        // onNode fails unless exactly one node matches, so this relies on Lia's checkbox being the
        // only toggleable node; clicking it checks her for the reservation.
        compose.onNode(isToggleable()).performClick()
    }

    @Test
    fun reservingAClassroomBooksTheKid() {
        openReservationForm()
        pickBlueClassroomForLia()
        compose.click(string(R.string.label_reservation))
        compose.waitForText(string(R.string.kids_reservation_success_title))
        // Because reservations were emptied before the test, the list must hold exactly one stay,
        // pairing Lia with Sala Azul.
        assertEquals(listOf(lia to blue), backend.kids.reservations.map { it.kid to it.classroom })
    }

    @Test
    fun aClassroomWithoutATimeIsListed() {
        // Sala Verde's start and end carry a date but no time of day, which is the case under
        // test.
        val green = backend.kids.addClassroom("Sala Verde", "${LocalDate.now()}", "${LocalDate.now()}", 3, 10)
        try {
            openReservationForm()
            pickDate(R.string.kids_reservation_today)
            compose.waitForText(string(R.string.kids_check_classroom_label))
            compose.pick(string(R.string.kids_check_classroom_label), "Sala Verde")
            compose.onNode(hasText("Sala Verde") and hasClickAction()).assertExists()
        } finally {
            // Removing it in finally keeps Sala Verde out of later tests even when an assertion
            // fails, since classrooms are not cleared between tests.
            backend.kids.classrooms -= green
        }
    }

    @Test
    fun aDayWithoutClassroomsAndARefusedReservationShowTheirDialogs() {
        openReservationForm()
        // Sala Azul exists only today, so tomorrow has no classroom and the form shows its error
        // dialog.
        pickDate(R.string.kids_reservation_tomorrow)
        compose.waitForText(string(R.string.kid_new_reservation_error_title))
        // Closes that dialog, so the same form can go on with today's date.
        compose.click(string(R.string.label_back))
        pickBlueClassroomForLia()
        // Adds a stay for Lia in Sala Azul behind the form's back; the test then expects saving to
        // fail with the error dialog and the list to still hold only this one stay.
        backend.kids.reservations += KidsRoutes.Stay(800, lia, blue)
        compose.click(string(R.string.label_reservation))
        compose.waitForText(string(R.string.kids_reservation_error_performing_reservation))
        assertEquals(1, backend.kids.reservations.size)
    }

    @Test
    fun nothingCheckedSendsNoReservation() {
        signIn(backend, ana)
        val repository = GlobalContext.get().get<KidsRepository>()
        val form = CreateKidsReservationViewModel(RuntimeEnvironment.getApplication() as Application, GetKidAvailableClassroomsUseCase(repository), CreateReservationUseCase(repository))
        // Waits until the view model has built its eight date labels, then selects the first of
        // them.
        waitUntil { form.selectorLabels.value.size == 8 }
        form.selectDate(form.selectorLabels.value.first())
        waitUntil { form.state.value.kids.isNotEmpty() }
        // With no classroom set, saving is tried first with Lia unchecked and then with her
        // checked.
        form.setKidClassroom(lia.id, null)
        form.saveReservation()
        form.setKidChecked(lia.id, true)
        form.saveReservation()
        waitUntil { true }
        // The save state staying Idle and the empty reservation list show that neither attempt
        // sent a request.
        assertTrue(form.saveResultState.value is KidState.Idle)
        assertTrue(backend.kids.reservations.isEmpty())
    }

    @Test
    fun reservationsAreListedAndCancelled() {
        // The stay is seeded before sign-in so that the reservations list shows it with its cancel
        // action when it opens.
        backend.kids.reservations += KidsRoutes.Stay(801, lia, blue)
        signIn(backend, ana)
        openKids()
        compose.waitForText("Lia Souza")
        compose.menuOption(0)
        compose.waitForText(string(R.string.kids_label_cancel_reservation))
        compose.click(string(R.string.kids_label_cancel_reservation))
        // Confirms the cancellation; the test then waits for the backend's list to empty and for
        // the screen's empty state.
        compose.click(string(R.string.label_yes))
        waitUntil { backend.kids.reservations.isEmpty() }
        compose.waitForText(string(R.string.kids_reservation_empty_state_title))
    }
}
