package br.com.velrerix.presentation.kids

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import backend.AccountRoutes
import backend.ChurchBackend
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KidsHomeTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var ana: AccountRoutes.Account

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            backend.kids.addKid(ana, "Lia Souza", "2018-03-05", nickname = "Lili")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun homeListsTheMembersKids() {
        signIn(backend, ana)
        val from = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        KidsActivity.start(from)
        ActivityScenario.launch<KidsActivity>(shadowOf(from).nextStartedActivity)
        compose.waitUntil(5000) { compose.onAllNodes(androidx.compose.ui.test.hasText("Lili")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Lia Souza").assertExists()
    }
}
