/*
 * Drives the journey screens end to end against an in-process backend that is started once per
 * class. Each test puts accounts, trails and plans straight into the backend, signs in, opens
 * JourneyActivity and reads the screen through ComposeScreen. Tests either enter the way the app
 * does, through JourneyActivity.start from a plain activity, or replace the activity's content
 * with the journey nav graph at a chosen start route. Assertions check both what the screen shows
 * and the backend's own records, such as plans counted or steps marked done. Trails are cleared
 * before each test and Koin is stopped after it.
 */
package br.com.velrerix.presentation.journey

import android.app.Activity
import androidx.activity.compose.setContent
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.journey.navigation.availableJourney
import br.com.velrerix.presentation.journey.navigation.availableJourneyDetail
import br.com.velrerix.presentation.journey.navigation.journeyDetail
import br.com.velrerix.presentation.journey.navigation.journeyTrail
import br.com.velrerix.presentation.journey.navigation.myJourney
import br.com.velrerix.presentation.journey.navigation.myJourneyDetail
import br.com.velrerix.presentation.journey.screens.my_journey_detail.MyJourneyDetailViewModel
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import journeydetail.MyJourneyDetailEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import routes.Journey
import uistate.JourneyDetailUiEffect

@RunWith(RobolectricTestRunner::class)
class JourneyTest {
    companion object {
        /**
         * Shared by every test in the class, and accounts are never cleared, so they pile up from
         * test to test.
         */
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            backend = startBackend()
        }
    }

    /**
     * Created per test instance, so its view-root callback only sees the roots built during this
     * test.
     */
    private val screen = ComposeScreen()

    @Before
    fun clearTrails() = backend.journey.trails.clear()

    @After
    fun tearDown() = stopKoin()

    private fun member(): AccountRoutes.Account =
        backend.accounts.add("membro${backend.accounts.accounts.size}@igreja.org", "senha123", "Maria Souza")

    /**
     * Builds two stages, the first with two steps and the second with one, for three steps in all.
     * With inOrder, the second stage stays locked until the first is done, which the ordering
     * tests rely on.
     */
    private fun twoStageTrail(name: String, inOrder: Boolean = false) = backend.journey.addTrail(
        name, "Uma trilha para quem chega à igreja.",
        listOf("Fundamentos" to listOf("Ler o evangelho", "Conversar com o líder"), "Batismo" to listOf("Aula de batismo")),
        inOrder, responsible = "Pastor João",
    )

    /** JourneyActivity as the home's JOURNEY shortcut opens it. */
    private fun openJourney(): JourneyActivity {
        val home = Robolectric.buildActivity(Activity::class.java).create().get()
        JourneyActivity.start(home)
        // start only records an intent on the host activity, and the shadow hands that exact
        // intent to the new activity, so it starts with whatever extras start put in it.
        return Robolectric.buildActivity(JourneyActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /** JourneyActivity's graph, entered at [route]: nothing in the app links the journey home to it yet. */
    private fun openJourneyAt(route: String) {
        val activity = Robolectric.buildActivity(JourneyActivity::class.java).setup().get()
        // The activity is set up first and its content then replaced, so the graph runs inside the
        // real activity, with its back dispatcher and Koin context.
        activity.setContent {
            VelrerixTheme { KoinAndroidContext {
                val navController = rememberNavController()
                // startDestination picks the entry screen, and every journey destination is
                // registered so that clicks can navigate between them.
                NavHost(navController, startDestination = route) {
                    journeyTrail(navController, activity.onBackPressedDispatcher)
                    journeyDetail(navController)
                    availableJourney(navController)
                    availableJourneyDetail(navController)
                    myJourney(navController)
                    myJourneyDetail(navController)
                }
            } }
        }
    }

    @Test
    fun listsTheMembersTrails() {
        val member = member()
        backend.journey.startPlan(member, twoStageTrail("Primeiros passos"))
        signIn(backend, member)

        openJourney()

        screen.waitFor { shows("Primeiros passos") }
    }

    @Test
    fun aTrailShowsItsStagesAndOpensOnlyTheOnesItsOrderAllows() {
        val member = member()
        backend.journey.startPlan(member, twoStageTrail("Discipulado", inOrder = true))
        signIn(backend, member)
        openJourney()
        screen.waitFor { shows("Discipulado") }

        screen.click("Discipulado")
        screen.waitFor { shows("Fundamentos") && shows("Batismo") }
        assertTrue(screen.shows("Responsável: Pastor João"))
        // The back button, then one arrow a stage: the first stage is open, the second waits for it.
        val arrows = screen.iconButtons().drop(1)
        assertEquals(listOf(true, false), arrows.map(screen::enabled))
        with(screen) { arrows[0].click() }
        // A fresh plan has no steps done, so the opened stage shows 0%.
        screen.waitFor { shows("Ler o evangelho") && shows("0% concluído") }
    }

    @Test
    fun listsTheTrailsToStart() {
        signIn(backend, member())
        twoStageTrail("Liderança")

        openJourneyAt(Journey.AvailableList.route)

        // The stage count shown comes from the two stages that twoStageTrail builds.
        screen.waitFor { shows("Liderança") && shows("2 ETAPAS") }
    }

    @Test
    fun startsAPlanAndOpensIt() {
        val member = member()
        signIn(backend, member)
        val trail = twoStageTrail("Servir")
        openJourneyAt(Journey.AvailableList.route)
        screen.waitFor { shows("Servir") }

        screen.click("Servir")
        screen.waitFor { shows("Uma trilha para quem chega à igreja.") }
        screen.click("Iniciar plano")

        screen.waitFor { shows("Abandonar trilha") && shows("Fundamentos") }
        // Exactly one matching plan shows that the click created the plan once and did not
        // duplicate it.
        assertEquals(1, backend.journey.plans.count { it.account == member && it.trail == trail })
    }

    @Test
    fun aTrailAlreadyFollowedIsNotStartedAgain() {
        val member = member()
        signIn(backend, member)
        val trail = twoStageTrail("Família")
        backend.journey.startPlan(member, trail)
        openJourneyAt(Journey.AvailableList.route)
        screen.waitFor { shows("Família") }

        screen.click("Família")
        screen.waitFor { shows("Iniciar plano") }
        screen.click("Iniciar plano")

        // Long enough for the request to be answered and the screen to react.
        var polls = 0
        // The first 20 polls are forced, giving at least 20 × 50 ms = 1 s of looper time before
        // the loading label may end the wait.
        screen.waitFor { ++polls > 20 && !shows("Carregando") }
        // The start button is still shown, so the screen did not move on to a followed plan.
        assertTrue(screen.shows("Iniciar plano"))
        assertEquals(1, backend.journey.plans.count { it.account == member && it.trail == trail })
    }

    @Test
    fun listsTheMembersTrailsWithTheirProgress() {
        val member = member()
        val plan = backend.journey.startPlan(member, twoStageTrail("Oração"))
        // Marking both steps of the first stage done covers 2 of 3 steps, yet the screen expects
        // 50%, so progress goes by stage (1 of 2) rather than by step count.
        plan.stages[0].steps.forEach { it.done = true }
        signIn(backend, member)

        openJourneyAt(Journey.JourneyList.route)

        screen.waitFor { shows("Oração") && shows("50% concluído") }
    }

    @Test
    fun followsATrailStepByStepAndAbandonsIt() {
        val member = member()
        val plan = backend.journey.startPlan(member, twoStageTrail("Missões", inOrder = true))
        signIn(backend, member)
        openJourneyAt(Journey.JourneyList.route)
        screen.waitFor { shows("Missões") }
        screen.click("Missões")
        screen.waitFor { shows("Fundamentos") && shows("Batismo") }

        // The second stage's step can't be checked before the first stage is done.
        screen.click("Batismo")
        // Only the opened stage's steps are listed, which here is the second stage's single step.
        screen.waitFor { screen.checkboxes().size == 1 }
        assertFalse(screen.enabled(screen.checkboxes()[0]))
        screen.click("Fundamentos")
        // Opening the first stage adds its two steps above the second stage's one, three in all,
        // ordered by vertical position.
        screen.waitFor { screen.checkboxes().size == 3 }
        with(screen) { checkboxes()[0].click() }
        // Waits on the backend flag rather than the screen, so the second click only happens after
        // the first toggle reached the server.
        screen.waitFor { plan.stages[0].steps[0].done }
        with(screen) { checkboxes()[1].click() }
        screen.waitFor { plan.stages[0].completed && shows("50% concluído") }
        // Index 2 is the second stage's step, which becomes enabled once the first stage is
        // complete.
        assertTrue(screen.enabled(screen.checkboxes()[2]))

        screen.click("Abandonar trilha")
        screen.waitFor { shows("Deseja mesmo abandonar esta trilha?") }
        screen.click("Sim")

        // Abandoning sets abandonedAt on the backend plan, and the member's list then shows as
        // empty.
        screen.waitFor { plan.abandonedAt != null && shows("Nenhuma trilha encontrada.") }
    }

    @Test
    fun showsAnErrorWhenTheTrailsCannotBeLoadedAndTriesAgain() {
        val member = member()
        backend.journey.startPlan(member, twoStageTrail("Comunhão"))
        // Opened before signIn, so the load fails for lack of a session; signing in afterwards
        // lets the retry succeed.
        openJourney()
        screen.waitFor { shows("Não foi possível carregar as trilhas.") }

        signIn(backend, member)
        screen.click("Tentar novamente")

        screen.waitFor { shows("Comunhão") }
    }

    @Test
    fun followingATrailFailsWhereTheBackendRefuses() {
        val member = member()
        val plan = backend.journey.startPlan(member, twoStageTrail("Louvor"))
        signIn(backend, member)
        // Resolves view models straight from Koin, with no screen, to check the backend's refusals
        // directly.
        val koin = GlobalContext.get()

        // No plan has this id, so loading ends in an Error effect.
        val missing = koin.get<MyJourneyDetailViewModel> { parametersOf(-1L) }
        screen.waitFor { missing.loadEvents.value is JourneyDetailUiEffect.Error }

        val viewModel = koin.get<MyJourneyDetailViewModel> { parametersOf(plan.id) }
        screen.waitFor { viewModel.loadEvents.value is JourneyDetailUiEffect.Success }
        // Abandoning the plan after it has loaded makes the backend refuse the toggle that
        // follows.
        plan.abandonedAt = java.util.Date()
        val stage = plan.stages[1]
        viewModel.onEvent(MyJourneyDetailEvent.ToggleStepEvent(stage.steps[0].id, true, stage.id))
        screen.waitFor { viewModel.toggleEvents.value is JourneyDetailUiEffect.Error }
        // Progress stays at 0 and the step stays undone, so a refused toggle changes neither the
        // view model's state nor the backend.
        assertEquals(0.0, viewModel.state.value.progress, 0.0)
        assertFalse(stage.steps[0].done)
    }
}
