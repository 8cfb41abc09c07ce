/*
 * Robolectric tests drive the member profile sections end to end against an in-process backend
 * that is started once for the whole class. Each test signs in its own account and walks through
 * the screens. It goes from the splash to home, then the profile menu, then the profile home list,
 * building each activity from the intent the previous one started. Last it builds the chosen
 * section's step-by-step flow. The helpers type into the current step, press next or back and pick
 * choices, then drain the main looper so the click's work has run before anything is read.
 * Assertions check what a save wrote on the backend's account and member record, or that nothing
 * was written when a step was invalid, refused or read-only. openFlow sets profile and flowIntent,
 * and openSection reuses them when a test reopens a section.
 */
package br.com.velrerix.presentation.profile.flow

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.presentation.base.activity.BaseSplashActivity
import br.com.velrerix.presentation.profile.home.page.ProfileHomeActivity
import br.com.velrerix.presentation.profile.menu.ProfileMenuActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import m7.MenuAction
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
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
class ProfileFlowTest {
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
    private lateinit var profile: ProfileHomeActivity
    private lateinit var flowIntent: android.content.Intent

    @Before
    fun setUp() {
        // The address is numbered by how many accounts the shared backend already holds. The first
        // test gets suffix 0 and the next gets 1, so no two tests sign in with the same email.
        account = backend.accounts.add("ana${backend.accounts.accounts.size}@igreja.com", "segredo", "Ana Lima")
        account.validated = true
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Runs the tasks queued on the main looper, so work posted by a click has finished before the
     * screen is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The member's profile as the program opens it (PROFILE from home, then "edit profile"), then the section. */
    private fun openFlow(title: String): ProfileFlowActivity {
        // Sign-in comes before the splash is built, so the splash forwards to home.
        signIn(backend, account)
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        // Each screen is built from the intent the previous one started, so its extras arrive as
        // they would in the program.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.PROFILE), home)
        val menu = Robolectric.buildActivity(ProfileMenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        menu.requireViewById<View>(R.id.profile_edit_button).performClick()
        idle()
        // The edit button starts the profile home for a result, so its intent comes from
        // nextStartedActivityForResult. profile is kept for openSection and for delivering results
        // later.
        profile = Robolectric.buildActivity(ProfileHomeActivity::class.java, shadowOf(menu).nextStartedActivityForResult.intent).setup().get()
        return openSection(title)
    }

    /**
     * Waits for the section rows to load and clicks the row whose title matches exactly. first
     * throws if no row matches. flowIntent is kept so a test can later hand RESULT_OK back to
     * profile under the same intent.
     */
    private fun openSection(title: String): ProfileFlowActivity {
        val flows = profile.requireViewById<RecyclerView>(R.id.profile_home_flows)
        waitUntil { flows.childCount > 0 }
        flows.children.first { it.requireViewById<TextView>(R.id.profile_home_flow_title).text == title }.performClick()
        idle()
        flowIntent = shadowOf(profile).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ProfileFlowActivity::class.java, flowIntent).setup().get()
    }

    private fun ProfileFlowActivity.stepTitle() = requireViewById<TextView>(R.id.profile_flow_step_title).text.toString()

    /**
     * Returns null while the error view is hidden, so comparing with a message checks both that
     * the error shows and what it says.
     */
    private fun ProfileFlowActivity.error() = requireViewById<TextView>(R.id.profile_flow_step_error).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    /**
     * Defaults to the step's single input. The address step passes another field id.
     */
    private fun ProfileFlowActivity.type(text: String, id: Int = R.id.profile_step_input) = requireViewById<EditText>(id).setText(text)

    private fun ProfileFlowActivity.next() {
        requireViewById<View>(R.id.profile_flow_next).performClick()
        idle()
    }

    private fun ProfileFlowActivity.pick(text: String) {
        // Choices may load after the step shows, so this waits until a radio with the text exists.
        // Every child of the group is cast to RadioButton, and any other child type throws.
        waitUntil { requireViewById<android.view.ViewGroup>(R.id.profile_step_choices).children.any { (it as RadioButton).text == text } }
        (requireViewById<android.view.ViewGroup>(R.id.profile_step_choices).children.first { (it as RadioButton).text == text }).performClick()
    }

    @Test
    fun fillingPersonalDataStepByStepSavesItOnTheRecordAndTheProfileShowsItFilled() {
        val flow = openFlow("Dados pessoais")
        // Step titles carry their position out of four. The first step is prefilled with the
        // account's full name.
        assertEquals("Nome completo (1 de 4)", flow.stepTitle())
        assertEquals("Ana Lima", flow.requireViewById<EditText>(R.id.profile_step_input).text.toString())
        flow.type("Ana Souza Lima")
        flow.next()
        flow.type("02/04/1990")
        flow.next()
        flow.pick("Feminino")
        flow.next()
        assertEquals("Celular (4 de 4)", flow.stepTitle())
        // On the last step the next button carries the save label instead.
        assertEquals("Salvar", flow.requireViewById<TextView>(R.id.profile_flow_next).text.toString())
        flow.type("(11) 98765-4321")
        flow.next()
        // The flow finishes itself only after a successful save, so the test waits for that before
        // reading the backend.
        waitUntil { flow.isFinishing }

        assertEquals("Ana Souza Lima", account.fullName)
        // The masked phone is stored as digits only: "(11) 98765-4321" becomes "11987654321".
        assertEquals("11987654321", account.mobilePhone)
        // The day/month/year date is stored as year-month-day, so 02/04/1990 becomes 1990-04-02.
        // The gender choice is stored as a code. Only these two keys are compared.
        assertEquals(mapOf("birthday" to "1990-04-02", "gender" to "female"), backend.profile.member(account).fields.filterKeys { it in setOf("birthday", "gender") })
        // Delivers the flow's RESULT_OK to the profile home, as returning from the flow would,
        // after which its first row reaches 100%.
        shadowOf(profile).receiveResult(flowIntent, Activity.RESULT_OK, null)
        val row = { profile.requireViewById<RecyclerView>(R.id.profile_home_flows).children.first().requireViewById<TextView>(R.id.profile_home_flow_progress).text.toString() }
        waitUntil { row() == "100%" }
    }

    @Test
    fun eachStepKeepsTheMemberThereUntilWhatWasEnteredIsValid() {
        val flow = openFlow("Dados pessoais")
        // A single word is refused with the name-and-surname message, and an empty field gets the
        // required message.
        flow.type("Ana")
        flow.next()
        assertEquals("Informe nome e sobrenome.", flow.error())
        flow.type("")
        flow.next()
        assertEquals("Preencha este campo.", flow.error())
        flow.type("Ana Lima")
        flow.next()
        // A day that does not exist in its month and a far-future year both get the same
        // invalid-date message.
        flow.type("31/02/1990")
        flow.next()
        assertEquals("Data inválida.", flow.error())
        flow.type("02/04/2990")
        flow.next()
        assertEquals("Data inválida.", flow.error())
        flow.type("02/04/1990")
        flow.next()
        // Pressing next on the choice step with nothing picked keeps the member on step 3.
        flow.next()
        assertEquals("Escolha uma opção.", flow.error())
        assertEquals("Gênero (3 de 4)", flow.stepTitle())
        // Back keeps what was entered at the step before.
        flow.requireViewById<View>(R.id.profile_flow_back).performClick()
        idle()
        assertEquals("02/04/1990", flow.requireViewById<EditText>(R.id.profile_step_input).text.toString())
        // Nothing reaches the member record before the last step's save.
        assertTrue(backend.profile.member(account).fields.isEmpty())
    }

    @Test
    fun aSaveTheServerRefusesShowsItsMessageAndKeepsTheScreen() {
        val flow = openFlow("Dados pessoais")
        // The first step accepts the prefilled name unchanged.
        flow.next()
        flow.type("02/04/1990")
        flow.next()
        flow.pick("Feminino")
        flow.next()
        flow.type("11987654321")
        // Unlinking the member just before the save makes the server refuse it. Its message shows
        // in the flow-level error view, not the step error.
        account.memberLinked = false
        flow.next()
        val error = flow.requireViewById<TextView>(R.id.profile_flow_error)
        waitUntil { error.visibility == View.VISIBLE }

        assertEquals("Nenhum cadastro de membro ligado a esta conta.", error.text.toString())
        assertFalse(flow.isFinishing)
        // The refused save wrote no phone to the account.
        assertEquals(null, account.mobilePhone)
    }

    @Test
    fun theChurchSectionFindsTheMembersGroupAndSavesItWithHowTheMemberCameIn() {
        // Registers the group that the "centro" search later finds, with id 1.
        backend.profile.addTertiaryGroup("Célula Centro", 1, "Igreja Sede", "Rua A, 10")
        val flow = openFlow("Igreja")
        // Ticking the check without a chosen group still fails with the choose-an-option message.
        flow.requireViewById<View>(R.id.profile_step_check).performClick()
        flow.next()
        assertEquals("Escolha uma opção.", flow.error())
        flow.type("centro")
        flow.requireViewById<View>(R.id.profile_step_search).performClick()
        flow.pick("Célula Centro")
        flow.next()
        flow.pick("Batismo")
        flow.next()
        waitUntil { flow.isFinishing }

        val fields = backend.profile.member(account).fields
        // The record holds the group's name, an API path built from its id 1, the flag as the
        // string "true", and the entry mode's code.
        assertEquals(listOf("Célula Centro", "/api/tertiarygroup/1/", "true", "baptism"),
            listOf("tertiarygroup_name", "tertiary_group", "has_cell_info", "church_entry_mode").map { fields[it] })
    }

    /** The documents section: CPF, place of birth, address by its CEP, the RG's file. */
    private fun fillDocuments(flow: ProfileFlowActivity) {
        // The punctuated CPF is stored as 11 digits, as checked later on the account.
        flow.type("529.982.247-25")
        flow.next()
        flow.type("paulo")
        flow.requireViewById<View>(R.id.profile_step_search).performClick()
        flow.pick("São Paulo")
        flow.next()
        // The CEP search fills the street from the backend's registered places. The number is
        // typed only after the street shows.
        flow.type("01310-100")
        flow.requireViewById<View>(R.id.profile_step_search).performClick()
        waitUntil { flow.requireViewById<EditText>(R.id.profile_address_street).text.toString() == "Av. Paulista" }
        flow.type("1000", R.id.profile_address_number)
        flow.next()
    }

    private fun ProfileFlowActivity.pickFile(name: String, content: String) {
        // The button starts a picker for a result. The test answers it with a file Uri written to
        // cacheDir, as a picker would, and the label then names the file.
        requireViewById<View>(R.id.profile_step_search).performClick()
        val file = java.io.File(cacheDir, name).apply { writeText(content) }
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
        idle()
        assertEquals("Arquivo escolhido: $name", requireViewById<TextView>(R.id.profile_step_document).text.toString())
    }

    @Test
    fun theDocumentsSectionSavesCpfBirthplaceAndAddressAndSendsTheDocumentThenReplacesIt() {
        // Registers the place that the CEP 01310-100 resolves to.
        backend.profile.addPlace("p1", "Av. Paulista", "Bela Vista", "São Paulo", "SP", "01310-100")
        var flow = openFlow("Documentos e endereço")
        fillDocuments(flow)
        // The last step refuses to go on until a file is chosen.
        flow.next()
        assertEquals("Escolha o arquivo do documento.", flow.error())
        flow.pickFile("rg.jpg", "frente e verso")
        flow.next()
        waitUntil { flow.isFinishing }

        assertEquals("52998224725", account.cpf)
        val fields = backend.profile.member(account).fields
        // The CEP is stored as digits and the state as an API path built from its two-letter code.
        assertEquals(listOf("São Paulo", "Av. Paulista", "1000", "Bela Vista", "01310100", "/api/state/SP/"),
            listOf("place_of_birth", "address", "address_number", "neighborhood", "zip_code", "state").map { fields[it] })
        val sent = backend.profile.member(account).documents.single()
        // The document is stored under the name "rg" with a MIME type from the file extension. Its
        // size is in bytes: the 14-character ASCII content written as UTF-8 is 14 bytes.
        assertEquals(listOf("rg", "image/jpg", 14), listOf(sent["name"], sent["mime_type"], sent["size"]))

        shadowOf(profile).receiveResult(flowIntent, Activity.RESULT_OK, null)
        idle()
        // Reopening the section loads the already sent document, shown with the sent label.
        flow = openSection("Documentos e endereço")
        fillDocuments(flow)
        waitUntil { flow.requireViewById<TextView>(R.id.profile_step_document).text.startsWith("Documento enviado: rg") }
        flow.pickFile("rg.pdf", "novo")
        flow.next()
        waitUntil { flow.isFinishing }
        val replaced = backend.profile.member(account).documents.single()
        // single() shows the new upload replaced the earlier one: a PDF of 4 bytes.
        assertEquals(listOf("rg", "application/pdf", 4), listOf(replaced["name"], replaced["mime_type"], replaced["size"]))
    }

    @Test
    fun aCpfThatIsNotValidOrACepThatIsNotFoundKeepsTheMemberAtTheStepAndAForeignerGivesTheCountry() {
        val flow = openFlow("Documentos e endereço")
        // This CPF is refused, and the member stays on the step.
        flow.type("123.456.789-00")
        flow.next()
        assertEquals("CPF inválido.", flow.error())
        // Ticking the check reveals a country spinner. Once a country is selected, next passes
        // without a CPF.
        flow.requireViewById<View>(R.id.profile_step_check).performClick()
        val countries = flow.requireViewById<android.widget.Spinner>(R.id.profile_step_options)
        waitUntil { countries.visibility == View.VISIBLE && countries.count == 2 }
        countries.setSelection(1)
        idle()
        flow.next()
        // The place of birth is accepted as free text.
        flow.type("Lisboa")
        flow.next()
        flow.type("99999-999")
        flow.requireViewById<View>(R.id.profile_step_search).performClick()
        // An unknown CEP shows the not-found error, and pressing next still leaves the member on
        // step 3.
        waitUntil { flow.error() == "CEP não encontrado." }
        flow.next()
        assertEquals("Endereço (3 de 4)", flow.stepTitle())
    }

    @Test
    fun whileTheChurchReviewsTheAlterationsASectionIsOnlyLookedThrough() {
        // A refusal on the CPF together with a pending alteration status opens the flow read-only.
        backend.profile.refuse(account, listOf("cpf"), listOf("Confira o CPF"))
        backend.profile.member(account).alterationStatus = "PENDING"
        val flow = openFlow("Dados pessoais")
        assertFalse(flow.requireViewById<View>(R.id.profile_step_input).isEnabled)
        repeat(3) { flow.next() }
        // In read-only mode the last step keeps the plain next label, and the final press closes
        // without saving.
        assertEquals("Próximo", flow.requireViewById<TextView>(R.id.profile_flow_next).text.toString())
        flow.next()

        assertTrue(flow.isFinishing)
        assertEquals("Ana Lima", account.fullName)
        assertTrue(backend.profile.member(account).fields.isEmpty())
    }
}
