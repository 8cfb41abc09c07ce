/*
 * Robolectric Compose tests cover the kids home list, the empty-state menu, load retry, the kid
 * detail, registration, form validation, editing and notifications. The companion seeds one
 * account with a nicknamed kid who has a guardian with a phone number, plus one notification.
 * Nothing is reset between tests, so kids added by one test stay on the backend for the tests that
 * follow. The validation and edit tests skip the UI: they build `KidsNewViewModel` directly from
 * the `KidsRepository` in Koin's global context and call its events and validators.
 */
package br.com.velrerix.presentation.kids

import android.content.Intent
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.util.UserSession
import backend.AccountRoutes
import backend.ChurchBackend
import backend.KidsRoutes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.usecase.kids.CreateKidUseCase
import br.com.velrerix.domain.usecase.kids.UpdateKidUseCase
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.new_.KidsNewViewModel
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.gson.JsonNull
import kidsnew.KidsNewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import u6.KidsRepository

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class KidsHomeTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var ana: AccountRoutes.Account
        lateinit var lia: KidsRoutes.Kid

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            lia = backend.kids.addKid(ana, "Lia Souza", "2018-03-05", nickname = "Lili")
            // Caio Lima's guardian entry carries the phone number that the WhatsApp test expects
            // to see in the link it opens.
            lia.relatives += KidsRoutes.Guardian(900, "Caio Lima", "FATHER", null, null, "5511987654321", null)
            backend.kids.addNotification(ana, "Culto infantil", "A sala abre às 9h.", "14/12/2026")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * The create and update use cases share one repository taken from Koin's global context. Both
     * callers sign in before calling this.
     */
    private fun newKidViewModel() = GlobalContext.get().get<KidsRepository>().let { KidsNewViewModel(CreateKidUseCase(it), UpdateKidUseCase(it)) }

    @Test
    fun homeListsTheMembersKids() {
        signIn(backend, ana)
        openKids()
        compose.waitForText("Lili")
        compose.onNodeWithText("Lia Souza").assertExists()
    }

    @Test
    fun withNoKidsTheMenuAsksToRegisterOne() {
        // A freshly added account has no kids, so the home shows the empty message.
        signIn(backend, backend.accounts.add("bia@igreja.com", "segredo", "Bia Lima"))
        openKids()
        compose.waitForText(string(R.string.kids_home_no_kids_message))
        // Options 0, 2 and 3 are tried, and option 1 is skipped. Each tap should raise a toast,
        // and the latest toast text is read after the UI goes idle.
        val toasts = (0..3).filter { it != 1 }.map { option ->
            compose.menuOption(option)
            compose.waitForIdle()
            ShadowToast.getTextOfLatestToast()
        }
        assertEquals(
            listOf(R.string.kids_home_no_kids_for_reservation_message, R.string.kids_home_no_kids_for_checkin_message, R.string.kids_home_no_kids_for_checkout_message).map(::string),
            toasts,
        )
    }

    @Test
    fun aFailedLoadIsRetried() {
        signIn(backend, ana)
        // The stored authorization is replaced with a token the first load fails with. The real
        // token is then restored so the retry succeeds.
        UserSession.getInstance().putString("PREFERENCES_AUTHORIZATION_KEY", "Token account-0")
        openKids()
        compose.waitForText(string(R.string.error_loading_label))
        UserSession.getInstance().putString("PREFERENCES_AUTHORIZATION_KEY", ana.token)
        compose.click(string(R.string.label_try_again))
        compose.waitForText("Lili")
    }

    @Test
    fun theDetailCallsAGuardianOnWhatsApp() {
        signIn(backend, ana)
        // The shadow package manager is given a package named com.whatsapp, so the app sees
        // WhatsApp as installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val kids = openKids()
        compose.waitForText("Lili")
        compose.click("Lili")
        compose.waitForText(string(R.string.kids_detail_guardians_section))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Caio Lima"))
        // The clickable node beside the guardian's name is the call action. The expected intent is
        // a view of WhatsApp's send address carrying that guardian's phone.
        compose.onNode(hasClickAction() and hasAnySibling(hasText("Caio Lima"))).performClick()
        kids.onActivity {
            val intent = shadowOf(it).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://api.whatsapp.com/send?phone=5511987654321", intent.dataString)
        }
    }

    @Test
    fun aKidWithoutPhotoPermissionShowsItCannotAppearInPhotos() {
        // `show_photo` is set to JSON null. The detail then shows the cannot-take-photo
        // restriction and not the can-take-photo one.
        backend.kids.addKid(ana, "Nina Souza", "2019-05-05").fields.add("show_photo", JsonNull.INSTANCE)
        signIn(backend, ana)
        openKids()
        compose.waitForText("Nina Souza")
        compose.click("Nina Souza")
        compose.waitForText(string(R.string.kids_detail_guardians_section))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(string(R.string.kids_detail_restriction_cant_take_photo)))
        compose.onNodeWithText(string(R.string.kids_detail_restriction_can_take_photo)).assertDoesNotExist()
    }

    @Test
    fun registeringAKidSavesItWithTheMemberAsMainGuardian() {
        signIn(backend, ana)
        openKids()
        compose.waitForText("Lili")
        compose.menuOption(1)
        compose.waitForText(string(R.string.kids_new_kid_section_header))
        compose.onNode(hasSetTextAction() and hasText(string(R.string.kid_section_name_label))).performTextInput("Bento Souza")
        // The birthdate is typed as digits in day-month-year order. For example, "10072019" is
        // saved as "2019-07-10", which is checked below.
        compose.onNode(hasSetTextAction() and hasText(string(R.string.kid_section_birthday_label))).performTextInput("10072019")
        // `pick` opens the field labelled with the default text and chooses male, which is saved
        // as "MALE".
        compose.pick(string(R.string.kids_new_default_text), string(R.string.gender_male))
        compose.pick(string(R.string.kid_form_relation_label), string(R.string.kinship_mother))
        compose.click(string(R.string.kids_new_next_label))
        compose.waitForText(string(R.string.kids_new_restrictions_section_header))
        // A restriction ticked without its description is refused; its error clears as the description is typed.
        val error = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)
        // The toggles at index 2 and then index 1 are each ticked and saved with no description.
        // Each save should mark the description field with Error semantics, and typing text should
        // clear it.
        for ((toggle, description) in listOf(2 to "Amendoim", 1 to "Sem glúten")) {
            compose.onAllNodes(isToggleable())[toggle].performClick()
            compose.click(string(R.string.kids_new_save_label))
            compose.onNode(hasSetTextAction() and error).performTextInput(description)
            compose.onNode(error).assertDoesNotExist()
        }
        compose.click(string(R.string.kids_new_save_label))
        compose.waitForText(string(R.string.kids_term_intro_title))
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(string(R.string.kids_term_accept_term_button)))
        compose.click(string(R.string.kids_term_accept_term_button))
        compose.waitForText(string(R.string.kids_new_success_message))

        // `single` also fails if the registration were saved twice.
        val bento = backend.kids.kids.single { it.fields["full_name"].asString == "Bento Souza" }
        assertEquals("2019-07-10", bento.fields["birthdate"].asString)
        assertEquals("MALE", bento.fields["gender"].asString)
        // The member becomes the only relative, as mother and as main guardian.
        assertEquals(listOf(Triple(ana, "MOTHER", true)), bento.relatives.map { Triple(it.member, it.kinship, it.isMain) })
    }

    @Test
    fun theKidFormShowsEveryInvalidField() {
        signIn(backend, ana)
        val form = newKidViewModel()
        // An empty form fails validation. Name, birthdate, gender and kinship are required, while
        // nickname and photo stay without errors.
        assertFalse(form.validateKidForm())
        with(form.formState.value) {
            assertEquals(
                listOf(R.string.kid_form_name_error, R.string.kid_form_birthdate_error, R.string.kid_form_gender_error, R.string.kid_form_kinship_error),
                listOf(nameError, birthdateError, genderError, kinshipError),
            )
            assertNull(nicknameError)
            assertNull(photoError)
        }
        // "31022019" is 31 February 2019, which is not a real date, so birthdate validation fails.
        form.onEvent(KidsNewEvent.BirthdateChanged("31022019"))
        assertFalse(form.validateBirthdateField())
        form.onEvent(KidsNewEvent.HasAllergiesChanged(true))
        // Allergies are flagged with no description, so only `allergiesError` is set; food
        // restrictions were never flagged and stay null.
        assertFalse(form.validateRestrictionsForm())
        assertEquals(R.string.kid_form_restriction_error, form.validationState.value.allergiesError)
        assertNull(form.validationState.value.foodRestrictionsError)
    }

    @Test
    fun editingAKidSavesItsChanges() {
        signIn(backend, ana)
        val theo = backend.kids.addKid(ana, "Theo Souza", "2017-01-20")
        val form = newKidViewModel()
        // A collector stays on `eventFlow` for the test's life, so the view model's events have a
        // subscriber while Submit runs.
        CoroutineScope(Dispatchers.Main).launch { form.eventFlow.collect {} }
        // The kid's detail is loaded synchronously: `runBlocking` takes the first value the
        // repository's flow emits.
        form.loadKid(runBlocking { GlobalContext.get().get<KidsRepository>().getKidDetail(theo.id).first() })
        form.onEvent(KidsNewEvent.NicknameChanged("Teteu"))
        form.onEvent(KidsNewEvent.Submit)
        // The test polls the backend until the nickname is saved. The field can be absent or JSON
        // null, so those cases are mapped to null before `asString` is read.
        waitUntil { theo.fields["nickname"]?.takeUnless { it.isJsonNull }?.asString == "Teteu" }
        assertEquals("2017-01-20", theo.fields["birthdate"].asString)
        // Editing the nickname leaves the birthdate and the single relative unchanged.
        assertEquals(1, theo.relatives.size)
    }

    @Test
    fun notificationsAreListed() {
        signIn(backend, ana)
        // The activity opens straight at the notifications route, without going through the home
        // menu.
        openKids(KidsNavigation.KidsNotificationRoute)
        compose.waitForText("Culto infantil")
        compose.onNodeWithText("A sala abre às 9h.").assertExists()
    }
}
