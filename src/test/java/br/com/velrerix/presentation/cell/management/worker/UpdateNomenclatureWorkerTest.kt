/*
 * Checks that, once the app starts, the church's own names for things are fetched in the
 * background and used in the cell dashboard texts. Each name is adapted to its number and
 * grammatical gender. The backend is given feminine singular and plural names for "material" and
 * masculine ones for "cell" before the app starts. Texts are read through the nomenclature use
 * case: the one from Koin for the device locale, or one built here for a given locale on the same
 * repository.
 */
package br.com.velrerix.presentation.cell.management.worker

import backend.ChurchBackend
import br.com.velrerix.domain.usecase.nomenclature.GetNomenclatureValueUseCase
import br.com.velrerix.presentation.cell.management.dashboard.CellDashboardHints
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import kotlinx.coroutines.runBlocking
import nomenclaturemodel.DashboardHint
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.NomenclatureRepository
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class UpdateNomenclatureWorkerTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // Each name carries a gender and singular and plural forms. The texts pick among them.
            backend.cells.name("material", "female", "Apostila", "Apostilas")
            backend.cells.name("cell", "male", "Grupo", "Grupos")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * With a locale, builds a use case for that locale over the app's resources and the repository
     * from Koin. Otherwise it uses the one Koin provides. The call runs inside `runBlocking`.
     */
    private fun text(hint: DashboardHint, locale: Locale? = null): String = runBlocking {
        val useCase = locale?.let {
            GetNomenclatureValueUseCase(it, RuntimeEnvironment.getApplication().resources, GlobalContext.get().get<NomenclatureRepository>())
        } ?: GlobalContext.get().get<GetNomenclatureValueUseCase>()
        useCase.getNomenclatureValue(hint)
    }

    /** The app's start refreshes the church's names in the background; the cell texts then use them. */
    @Test
    fun theAppStartBringsTheChurchsNamesIntoTheCellTexts() {
        // The refresh runs in the background, so the test waits for it. The default text "Nenhum
        // material disponível" becomes "Nenhuma apostila disponível": the article takes the
        // feminine form and the name is lowercased.
        waitUntil { text(CellDashboardHints.noMaterialHint) == "Nenhuma apostila disponível" }
    }

    @Test
    fun aTextTakesTheNumberAndGenderOfTheNameOrStaysAsItIs() {
        // Waits only until the background refresh has changed the text, before the exact checks.
        waitUntil { text(CellDashboardHints.noMaterialHint) != "Nenhum material disponível" }

        // The plural form "Grupos" is used here, lowercased inside the sentence.
        assertEquals("Você não lidera grupos", text(CellDashboardHints.loadingEmptyHint))
        assertEquals("Ver apostila", text(CellDashboardHints.seeMaterialHint))
        // A text with no place for the name gives the name itself; a thing the church doesn't name keeps the text.
        assertEquals("Apostila", text(CellDashboardHints.materialHint))
        assertEquals("Líderes", text(CellDashboardHints.leadersHint))
        // In English the texts stay as they are.
        assertEquals("Nenhum material disponível", text(CellDashboardHints.noMaterialHint, Locale.ENGLISH))
    }
}
