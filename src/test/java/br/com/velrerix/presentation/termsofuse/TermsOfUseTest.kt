/*
 * Checks the terms screen reached through settings' privacy-policy item, with two terms seeded
 * once for the class. The test waits for both rows to read pending, presses accept, then waits for
 * both to read accepted. Finally it checks that the button is hidden and the backend recorded both
 * terms. statuses() reads the status text of every row attached to the RecyclerView, so the
 * comparisons cover the laid-out rows in display order.
 */
package br.com.velrerix.presentation.termsofuse

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.settings.clickMenuItem
import br.com.velrerix.presentation.settings.openSettings
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TermsOfUseTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            // Seeded once in the class hook, so these terms exist for every test. The final check
            // expects their ids to be 1 and 2.
            backend.settings.addTerm("Termos de uso", "Regras do app.")
            backend.settings.addTerm("Política de privacidade", "Como usamos seus dados.")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    private fun TermsOfUseActivity.statuses(): List<String> {
        val recycler = requireViewById<RecyclerView>(R.id.recycler)
        // children yields only the row views currently attached, in layout order.
        return recycler.children.map { it.requireViewById<TextView>(R.id.status).text.toString() }.toList()
    }

    @Test
    fun privacyPolicyListsTheTermsAndAcceptsThePendingOnes() {
        val account = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
        signIn(backend, account)
        // The intent comes from the settings menu click, so the terms screen is opened exactly as
        // the app opens it.
        val intent = openSettings().clickMenuItem(R.string.settings_option_privacy_policy)
        val terms = Robolectric.buildActivity(TermsOfUseActivity::class.java, intent).setup().get()
        val pending = terms.getString(R.string.terms_of_use_pending)
        val accepted = terms.getString(R.string.terms_of_use_accepted)

        waitUntil { terms.statuses() == listOf(pending, pending) }
        // One press accepts every pending term, not just a single row.
        terms.requireViewById<View>(R.id.accept_button).performClick()

        waitUntil { terms.statuses() == listOf(accepted, accepted) }
        assertEquals(View.GONE, terms.requireViewById<View>(R.id.accept_button).visibility)
        assertEquals(setOf(1, 2), backend.settings.acceptedTerms(account))
    }
}
