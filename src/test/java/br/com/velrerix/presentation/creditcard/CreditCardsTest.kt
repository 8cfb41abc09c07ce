/*
 * Covers the member's saved credit cards, on a backend shared by the class with a member signed in
 * before each test. The first test goes from the home shortcut to the card list, adds a card, and
 * reloads the list by pausing and resuming it. It then removes the card through a confirmation
 * dialog, with a decline first and then an accept. The second test opens the add screen directly.
 * It checks that invalid fields are flagged, and that declining to save returns the card in the
 * result intent without storing it. Dialog clicks are followed by draining the main looper so
 * their effects are in place.
 */
package br.com.velrerix.presentation.creditcard

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import com.google.android.material.textfield.TextInputLayout
import m7.MenuAction
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import repository.CreditCardRepository
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
class CreditCardsTest {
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

    @Before
    fun setUp() = signIn(backend, backend.accounts.accounts.firstOrNull() ?: backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza"))

    @After
    fun tearDown() = stopKoin()

    /**
     * Each field is a `TextInputLayout`, and the text goes into its inner `EditText`.
     */
    private fun Activity.fill(number: String, name: String, expiration: String, cvv: String) {
        mapOf(R.id.credit_card_view_number to number, R.id.credit_card_view_name to name,
            R.id.credit_card_view_expiration to expiration, R.id.credit_card_view_cvv to cvv)
            .forEach { (id, text) -> requireViewById<TextInputLayout>(id).editText!!.setText(text) }
    }

    /**
     * Lays the list out at a fixed size so its rows exist as child views in a test without a
     * window.
     */
    private fun ListCreditCardActivity.cards() = cardsRecycler.getRecyclerView().also { it.measure(0, 0); it.layout(0, 0, 1000, 2000) }

    /**
     * Clicks a button of the latest dialog, then drains the main looper so the click's handler has
     * run.
     */
    private fun clickDialog(button: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun memberSavesACardAndRemovesItAfterConfirming() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The home shortcut starts the card list, whose intent is taken from the home activity's
        // queue.
        ShortcutLauncher().launch(MenuAction(MenuActionType.CREDIT_CARDS), home)
        val list = Robolectric.buildActivity(ListCreditCardActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        assertEquals("Você ainda não salvou nenhum cartão.", list.get().requireViewById<TextView>(R.id.txt_empty).text)

        list.get().requireViewById<TextView>(R.id.list_credit_card_btn_new_card).performClick()
        val add = Robolectric.buildActivity(AddCreditCardActivity::class.java, shadowOf(list.get()).nextStartedActivity).setup().get()
        add.fill("4111 1111 1111 1111", "ANA SOUZA", "12/40", "123")
        add.requireViewById<TextView>(R.id.add_credit_card_btn_save).performClick()
        // Checked without waiting, so a valid save finishes the add screen within the click.
        assertTrue(add.isFinishing)

        // Pausing and resuming the list makes it reload and show the new card.
        list.pause().resume()
        val row = list.get().cards().getChildAt(0)
        // Only the last four digits are shown, behind a mask.
        assertEquals("****1111", row.requireViewById<TextView>(R.id.item_credit_card_txt_card_number).text)
        row.requireViewById<android.view.View>(R.id.item_credit_card_img_delete).performClick()
        clickDialog(DialogInterface.BUTTON_NEGATIVE)
        // Declining the removal dialog leaves the stored card in place.
        assertEquals(1, CreditCardRepository.getCreditCards(1L).size)
        row.requireViewById<android.view.View>(R.id.item_credit_card_img_delete).performClick()
        clickDialog(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0, CreditCardRepository.getCreditCards(1L).size)
        assertEquals(0, list.get().adapter.itemCount)
    }

    @Test
    fun anInvalidCardIsNotTakenAndACardJustToUseIsReturnedUnsavedWhenTheMemberDeclines() {
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Opened directly through `createIntent`, not from the list.
        val add = Robolectric.buildActivity(AddCreditCardActivity::class.java, AddCreditCardActivity.createIntent(home)).setup().get()
        add.fill("4111 1111 1111 1112", "ANA SOUZA", "13/40", "12")
        add.requireViewById<TextView>(R.id.add_credit_card_btn_save).performClick()
        assertFalse(add.isFinishing)
        listOf(R.id.credit_card_view_number, R.id.credit_card_view_expiration, R.id.credit_card_view_cvv)
            .forEach { assertNotNull(add.requireViewById<TextInputLayout>(it).error) }

        add.fill("5555 5555 5555 4444", "ANA SOUZA", "12/40", "123")
        add.requireViewById<TextView>(R.id.add_credit_card_btn_save).performClick()
        // The valid save asks first, and declining returns the card without storing it.
        clickDialog(DialogInterface.BUTTON_NEGATIVE)
        val result = shadowOf(add).resultIntent
        val card = result.getSerializableExtra("PARAM_CREDIT_CARD_RESPONSE") as CreditCard
        assertEquals(CreditCardFlag.MASTERCARD, card.flag)
        // The default is `true`, so this check passes only when the extra is present and `false`.
        assertFalse(result.getBooleanExtra("PARAM_CREDIT_CARD_ADDED", true))
        assertEquals(0, CreditCardRepository.getCreditCards(1L).size)
    }
}
