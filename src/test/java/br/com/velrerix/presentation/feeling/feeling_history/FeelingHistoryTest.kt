/*
 * Checks that the feeling history screen lists the reminder the app scheduled on start. The fake
 * church backend is started once for the class and shut down afterwards, and Koin is stopped after
 * each test. The test first polls the history use case until the scheduled entry exists, and only
 * then launches the activity, so the screen's first load already contains it.
 */
package br.com.velrerix.presentation.feeling.feeling_history

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import backend.ChurchBackend
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import usecase.GetFeelingHistoryUseCase

@RunWith(RobolectricTestRunner::class)
class FeelingHistoryTest {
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

    @get:Rule
    val compose = createEmptyComposeRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Polls for up to ten seconds until at least one semantics node shows exactly this text. An
     * empty node list means "not yet" rather than a failure.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theHistoryListsTheReminderTheAppStartScheduled() {
        // The app's start scheduled the recurrent reminder, whose state is kept in the history.
        waitUntil { runBlocking { GlobalContext.get().get<GetFeelingHistoryUseCase>().execute().first() }.isNotEmpty() }
        // Launched only after the history is non-empty, so the list is not read before the
        // scheduled entry is stored.
        ActivityScenario.launch(FeelingHistoryActivity::class.java)

        // No notification was shown yet.
        waitForText("Nenhum registro encontrado.")
        // Scheduled entries sit under their own tab, so before this tap only the empty-history
        // message is shown.
        compose.onNodeWithText("Agendamentos").performClick()
        waitForText("RECURRENT · LOADING")
    }
}
