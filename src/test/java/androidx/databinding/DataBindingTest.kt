/*
 * Checks under Robolectric three things: that data binding inflates the about-app layout into its
 * generated binding, that variables reach the views once executePendingBindings runs, and that
 * binding a root to another layout fails. Each test inflates from the app's themed context. Koin
 * is stopped after each test, so the application created for the next test can start its own.
 */
package androidx.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.binding.ticket.AboutAppBinding
import app.binding.ticket.TicketErrorBinding
import app.binding.ticket.ToolbarDefaultBindingImpl
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * Wrapping the application in AppTheme lets themed attributes in the layouts resolve during
     * inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @After
    fun tearDown() = stopKoin()

    @Test
    fun inflatesTheMappedBindingWithItsViewsAndIncludedLayout() {
        val binding = DataBindingUtil.inflate<AboutAppBinding>(inflater, R.layout.about_the_app_activity, null, false)

        // The included toolbar layout is exposed as its own generated binding implementation.
        assertTrue(binding.toolbar is ToolbarDefaultBindingImpl)
        assertNotNull(binding.textInfoNameAboutTheApp)
        assertNotNull(binding.shareButton)
        // getBinding on the root must return this very instance, so the check is by identity.
        assertTrue(DataBindingUtil.getBinding<AboutAppBinding>(binding.root) === binding)
    }

    @Test
    fun appliesItsVariablesOnExecutePendingBindings() {
        val binding = DataBindingUtil.inflate<TicketErrorBinding>(inflater, R.layout.event_view_error, null, false)
        var retried = false

        binding.setMessage("Sem conexão")
        binding.setRetryHandler { retried = true }
        // The message and the retry handler are applied here, before the text is read and the
        // button is clicked.
        binding.executePendingBindings()
        binding.retryButton.performClick()

        assertEquals("Sem conexão", binding.messageTextView.text.toString())
        assertTrue(retried)
    }

    @Test
    fun rejectsARootTaggedForAnotherLayout() {
        val view = inflater.inflate(R.layout.view_load, null)

        val error = assertThrows(IllegalArgumentException::class.java) {
            // The view's root tag names view_load, so binding it as about_the_app_activity must
            // throw. The message quotes the expected layout and the tag it received.
            DataBindingUtil.bind<ViewDataBinding>(null, view, R.layout.about_the_app_activity)
        }
        assertEquals("The tag for about_the_app_activity is invalid. Received: layout/view_load_0", error.message)
    }
}
