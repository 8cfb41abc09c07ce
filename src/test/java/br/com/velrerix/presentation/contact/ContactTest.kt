/*
 * Checks that the contact screen writes an email to the member's church. Subject and message are
 * typed, send is clicked, and the main looper is drained. The screen should then start a chooser
 * wrapping a `SENDTO` mail intent addressed to the church email held in the user session. With no
 * user in the session, nothing is started and an error dialog is shown instead.
 */
package br.com.velrerix.presentation.contact

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.util.UserSession
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.TertiaryGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ContactTest {
    @After
    fun tearDown() = stopKoin()

    private fun sendEmail(): ContactActivity {
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        contact.requireViewById<EditText>(R.id.subject_input).setText("Batismo")
        contact.requireViewById<EditText>(R.id.message_input).setText("Quero me batizar.")
        contact.requireViewById<TextView>(R.id.send_email_button).performClick()
        // Runs the work posted to the main looper by the click, so its effects exist before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle()
        return contact
    }

    @Test
    fun writesToTheMembersChurch() {
        val church = TertiaryGroup(3, "Igreja Central", null, "central@igreja.com", null, null, null, null, null, true, null)
        // The recipient comes from the church attached to the user saved in this session
        // singleton.
        UserSession.getInstance().saveUser(BasicUserPerson(id = 1, email = "ana@igreja.com", tertiaryGroup = church))

        val contact = sendEmail()

        val chooser = shadowOf(contact).nextStartedActivity
        // The chooser carries the real mail intent in `EXTRA_INTENT`. This is the typed getter,
        // which takes a class.
        val email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        // The bare `mailto:` URI leaves the recipients to `EXTRA_EMAIL`.
        assertEquals("mailto:", email.dataString)
        assertEquals(listOf("central@igreja.com"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Batismo", email.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("Quero me batizar.", email.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutAMemberShowsAnError() {
        val contact = sendEmail()

        // No user was saved in this test, so no intent is started and an `AlertDialog` is the only
        // outcome.
        assertNull(shadowOf(contact).nextStartedActivity)
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
    }
}
