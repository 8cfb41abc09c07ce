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
        account = backend.accounts.add("ana${backend.accounts.accounts.size}@igreja.com", "segredo", "Ana Lima")
        account.validated = true
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The member's profile as the program opens it (PROFILE from home, then "edit profile"), then the section. */
    private fun openFlow(title: String): ProfileFlowActivity {
        signIn(backend, account)
        val splash = Robolectric.buildActivity(BaseSplashActivity::class.java).setup().get()
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.PROFILE), home)
        val menu = Robolectric.buildActivity(ProfileMenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        menu.requireViewById<View>(R.id.profile_edit_button).performClick()
        idle()
        profile = Robolectric.buildActivity(ProfileHomeActivity::class.java, shadowOf(menu).nextStartedActivityForResult.intent).setup().get()
        val flows = profile.requireViewById<RecyclerView>(R.id.profile_home_flows)
        waitUntil { flows.childCount > 0 }
        flows.children.first { it.requireViewById<TextView>(R.id.profile_home_flow_title).text == title }.performClick()
        idle()
        flowIntent = shadowOf(profile).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(ProfileFlowActivity::class.java, flowIntent).setup().get()
    }

    private fun ProfileFlowActivity.stepTitle() = requireViewById<TextView>(R.id.profile_flow_step_title).text.toString()

    private fun ProfileFlowActivity.error() = requireViewById<TextView>(R.id.profile_flow_step_error).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    private fun ProfileFlowActivity.type(text: String, id: Int = R.id.profile_step_input) = requireViewById<EditText>(id).setText(text)

    private fun ProfileFlowActivity.next() {
        requireViewById<View>(R.id.profile_flow_next).performClick()
        idle()
    }

    private fun ProfileFlowActivity.pick(text: String) {
        waitUntil { requireViewById<android.view.ViewGroup>(R.id.profile_step_choices).children.any { (it as RadioButton).text == text } }
        (requireViewById<android.view.ViewGroup>(R.id.profile_step_choices).children.first { (it as RadioButton).text == text }).performClick()
    }

    @Test
    fun fillingPersonalDataStepByStepSavesItOnTheRecordAndTheProfileShowsItFilled() {
        val flow = openFlow("Dados pessoais")
        assertEquals("Nome completo (1 de 4)", flow.stepTitle())
        assertEquals("Ana Lima", flow.requireViewById<EditText>(R.id.profile_step_input).text.toString())
        flow.type("Ana Souza Lima")
        flow.next()
        flow.type("02/04/1990")
        flow.next()
        flow.pick("Feminino")
        flow.next()
        assertEquals("Celular (4 de 4)", flow.stepTitle())
        assertEquals("Salvar", flow.requireViewById<TextView>(R.id.profile_flow_next).text.toString())
        flow.type("(11) 98765-4321")
        flow.next()
        waitUntil { flow.isFinishing }

        assertEquals("Ana Souza Lima", account.fullName)
        assertEquals("11987654321", account.mobilePhone)
        assertEquals(mapOf("birthday" to "1990-04-02", "gender" to "female"), backend.profile.member(account).fields.filterKeys { it in setOf("birthday", "gender") })
        shadowOf(profile).receiveResult(flowIntent, Activity.RESULT_OK, null)
        val row = { profile.requireViewById<RecyclerView>(R.id.profile_home_flows).children.first().requireViewById<TextView>(R.id.profile_home_flow_progress).text.toString() }
        waitUntil { row() == "100%" }
    }

    @Test
    fun eachStepKeepsTheMemberThereUntilWhatWasEnteredIsValid() {
        val flow = openFlow("Dados pessoais")
        flow.type("Ana")
        flow.next()
        assertEquals("Informe nome e sobrenome.", flow.error())
        flow.type("")
        flow.next()
        assertEquals("Preencha este campo.", flow.error())
        flow.type("Ana Lima")
        flow.next()
        flow.type("31/02/1990")
        flow.next()
        assertEquals("Data inválida.", flow.error())
        flow.type("02/04/2990")
        flow.next()
        assertEquals("Data inválida.", flow.error())
        flow.type("02/04/1990")
        flow.next()
        flow.next()
        assertEquals("Escolha uma opção.", flow.error())
        assertEquals("Gênero (3 de 4)", flow.stepTitle())
        // Back keeps what was entered at the step before.
        flow.requireViewById<View>(R.id.profile_flow_back).performClick()
        idle()
        assertEquals("02/04/1990", flow.requireViewById<EditText>(R.id.profile_step_input).text.toString())
        assertTrue(backend.profile.member(account).fields.isEmpty())
    }

    @Test
    fun aSaveTheServerRefusesShowsItsMessageAndKeepsTheScreen() {
        val flow = openFlow("Dados pessoais")
        flow.next()
        flow.type("02/04/1990")
        flow.next()
        flow.pick("Feminino")
        flow.next()
        flow.type("11987654321")
        account.memberLinked = false
        flow.next()
        val error = flow.requireViewById<TextView>(R.id.profile_flow_error)
        waitUntil { error.visibility == View.VISIBLE }

        assertEquals("Nenhum cadastro de membro ligado a esta conta.", error.text.toString())
        assertFalse(flow.isFinishing)
        assertEquals(null, account.mobilePhone)
    }
}
