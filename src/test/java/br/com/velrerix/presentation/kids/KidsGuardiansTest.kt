/*
 * Tests managing a kid's guardians, both through the screens reached from the kid's detail and
 * directly against the form view model built on the Koin-provided KidsRepository. The backend is
 * started once with one account that carries a CPF, and each test adds its own kid. Screen tests
 * tap through with the compose rule, while view-model tests call onEvent, validateForm and
 * loadGuardian directly. They collect the event flow on the main dispatcher when they need the
 * outcome. The backend's relatives list is what every test finally checks.
 */
package br.com.velrerix.presentation.kids

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.AccountRoutes
import backend.ChurchBackend
import backend.KidsRoutes
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kinship
import br.com.velrerix.domain.usecase.kids.guardian.UpdateGuardianUseCase
import br.com.velrerix.domain.usecase.kids.guardian.GuardianSaveUseCase
import br.com.velrerix.domain.usecase.kids.guardian.DefineMainGuardianUseCase
import br.com.velrerix.presentation.kids.screens.guardians.form.KidsGuardiansFormViewModel
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import z8.GuardianFormEvent

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class KidsGuardiansTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var ana: AccountRoutes.Account

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // The CPF lets a later test submit the account itself as a guardian.
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza").apply { cpf = "52998224725" }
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

    /** The kid's guardians, as the kid's detail opens them. */
    private fun openGuardians(kid: KidsRoutes.Kid) {
        signIn(backend, ana)
        openKids()
        // Reads the name from the kid's fields as the backend stores them.
        compose.waitForText(kid.fields["full_name"].asString)
        compose.click(kid.fields["full_name"].asString)
        compose.waitForText(string(R.string.kids_detail_guardians_section))
        // The clickable next to the guardians section header opens the guardian list.
        compose.onNode(hasClickAction() and hasAnySibling(hasText(string(R.string.kids_detail_guardians_section)))).performClick()
        compose.waitForText(string(R.string.kids_guardians_toolbar_title))
    }

    /**
     * Built by hand from the Koin repository, so each call gets a new form with no screen
     * attached.
     */
    private fun formViewModel() = GlobalContext.get().get<KidsRepository>().let {
        KidsGuardiansFormViewModel(GuardianSaveUseCase(it), UpdateGuardianUseCase(it), DefineMainGuardianUseCase(it))
    }

    @Test
    fun theMainGuardianUnlinksAnother() {
        // The kid is added with the account as its main guardian, and a second, non-main guardian
        // is then appended directly.
        val kid = backend.kids.addKid(ana, "Lia Souza", "2018-03-05")
        kid.relatives += KidsRoutes.Guardian(900, "Caio Lima", "FATHER", null, null, null, null)
        openGuardians(kid)
        compose.waitForText("Caio Lima")
        // Targets the clickable inside the added guardian's row.
        compose.onNode(hasClickAction() and hasParent(hasText("Caio Lima"))).performClick()
        compose.click(string(R.string.label_unlink))
        // Waits for the backend to drop the unlinked guardian, leaving only the account's own
        // link.
        waitUntil { kid.relatives.size == 1 }
        assertEquals(ana, kid.relatives.single().member)
    }

    @Test
    fun aGuardianAddedAsMainBecomesTheMainOne() {
        val kid = backend.kids.addKid(ana, "Rui Souza", "2016-08-01")
        openGuardians(kid)
        compose.click(string(R.string.guardian_section_add_guardian_button))
        compose.waitForText(string(R.string.guardian_section_create_guardian_button))
        compose.onNode(hasSetTextAction() and hasText(string(R.string.guardian_form_name_label))).performTextInput("Rita Lima")
        compose.pick(string(R.string.kid_form_relation_label), string(R.string.kinship_grandparent))
        compose.onNode(hasSetTextAction() and hasText(string(R.string.guardian_form_cpf_label))).performTextInput("11144477735")
        compose.onNode(hasSetTextAction() and hasText(string(R.string.guardian_form_email_label))).performTextInput("rita@igreja.com")
        compose.onNode(hasSetTextAction() and hasText(string(R.string.guardian_form_phone_label))).performTextInput("11987654321")
        // The form's single toggle marks the new guardian as main, and confirm and then save
        // submit it.
        compose.onNode(isToggleable()).performClick()
        compose.click(string(R.string.label_confirm))
        compose.click(string(R.string.label_save))
        // Both parts matter: the new guardian is appended last, and the earlier main guardian is
        // demoted.
        waitUntil { kid.relatives.size == 2 && kid.relatives.last().isMain }
        val rita = kid.relatives.last()
        // The typed cellphone is stored with a country prefix in front, and the kinship is stored
        // as its enum name.
        assertEquals(listOf("Rita Lima", "GRANDPARENT", "11144477735", "rita@igreja.com", "5511987654321"), listOf(rita.fullName, rita.kinship, rita.cpf, rita.email, rita.cellphone))
        assertFalse(kid.relatives.first().isMain)
    }

    @Test
    fun anEditedGuardianTickedAsMainBecomesTheMainOne() {
        val kid = backend.kids.addKid(ana, "Eva Souza", "2016-04-04")
        kid.relatives += KidsRoutes.Guardian(901, "Caio Lima", "FATHER", "11144477735", "caio@igreja.com", "5511987654321", null)
        openGuardians(kid)
        compose.waitForText("Caio Lima")
        compose.click("Caio Lima")
        compose.waitForText(string(R.string.guardian_section_edit_guardian_button))
        // Ticking main on an existing guardian goes through the edit path rather than creation.
        compose.onNode(isToggleable()).performClick()
        compose.click(string(R.string.label_confirm))
        compose.click(string(R.string.label_save))
        // The edited guardian comes last, after the account's own link that was made when the kid
        // was added.
        waitUntil { kid.relatives.last().isMain }
        assertFalse(kid.relatives.first().isMain)
    }

    @Test
    fun theGuardianFormChecksItsFiveFields() {
        signIn(backend, ana)
        val form = formViewModel()
        // An empty form fails and flags all five fields at once.
        assertFalse(form.validateForm())
        with(form.fieldsState.value) { assertTrue(listOf(nameError, kinshipError, cpfError, emailError, cellphoneError).all { it != null }) }
        form.onEvent(GuardianFormEvent.NameChanged("Rita Lima"))
        form.onEvent(GuardianFormEvent.KinshipChanged(Kinship.UNCLE))
        // These values differ from the accepted ones set further down: the CPF only in its last
        // digit, the e-mail by a missing domain suffix, and the cellphone by being shorter.
        form.onEvent(GuardianFormEvent.EmailChanged("rita@igreja"))
        form.onEvent(GuardianFormEvent.CpfChanged("11144477736"))
        form.onEvent(GuardianFormEvent.CellphoneChanged("1198765"))
        assertFalse(form.validateForm())
        with(form.fieldsState.value) {
            // Name and kinship now pass, while the three malformed fields still fail.
            assertEquals(listOf(false, false, true, true, true), listOf(nameError, kinshipError, cpfError, emailError, cellphoneError).map { it != null })
        }
        form.onEvent(GuardianFormEvent.EmailChanged("rita@igreja.com"))
        form.onEvent(GuardianFormEvent.CpfChanged("11144477735"))
        form.onEvent(GuardianFormEvent.CellphoneChanged("11987654321"))
        assertTrue(form.validateForm())
    }

    @Test
    fun aGuardianTheBackendRefusesShowsAsANameError() {
        signIn(backend, ana)
        val kid = backend.kids.addKid(ana, "Ivo Souza", "2015-02-02")
        val form = formViewModel()
        val events = mutableListOf<KidState<Boolean>>()
        // Collecting on the main dispatcher keeps events arriving while the test waits, and the
        // scope is cancelled once the error has come.
        val collector = CoroutineScope(Dispatchers.Main).apply { launch { form.eventFlow.collect { events += it } } }
        // Loads the form for this kid with no guardian given, using the first detail that the
        // repository emits.
        form.loadGuardian(null, runBlocking { GlobalContext.get().get<KidsRepository>().getKidDetail(kid.id).first() })
        form.onEvent(GuardianFormEvent.NameChanged("Ana Souza"))
        // Submits the account's own name and CPF, which is already linked to the kid as its
        // guardian, so the backend refuses it.
        form.onEvent(GuardianFormEvent.CpfChanged(ana.cpf!!))
        form.onEvent(GuardianFormEvent.Submit)
        waitUntil { events.lastOrNull() is KidState.Error }
        collector.cancel()
        // The refusal's message lands on the name field, and the relatives list keeps only the
        // original link.
        assertEquals("Este responsável já está vinculado à criança.", form.fieldsState.value.nameError)
        assertEquals(1, kid.relatives.size)
    }
}
