/*
 * Drives the donation flow from the home shortcut to a recorded payment under Robolectric, against
 * one backend the class starts in start and shuts down in stop. Before each test, setUp clears
 * donation types and payments, adds a single type that accepts 10 to 1000, and signs in, so every
 * test sees exactly one project. A test opens that project with donate, types an amount with
 * enter, chooses a method, and then checks both the screen and what the backend stored. Tests that
 * call PaymentIntents.authorize first expect the card to end paid after 3D Secure, and the test
 * that does not call it expects a refusal. tearDown stops Koin after each test.
 */
package br.com.velrerix.presentation.donation

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.util.UserSession
import backend.ChurchBackend
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag
import br.com.velrerix.presentation.donation.report.DonationReportTabsActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.android.material.textfield.TextInputLayout
import com.stripe.android.payments.paymentlauncher.PaymentIntents
import m7.MenuAction
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import repository.CreditCardRepository
import y8.ShortcutLauncher

@RunWith(RobolectricTestRunner::class)
class DonationPaymentTest {
    companion object {
        /**
         * Shared by every test in the class; being lateinit, it throws if read before start has
         * run.
         */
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
    fun setUp() {
        // Both lists start empty so the project count is exactly the one type added next, which
        // donate waits for, and so payments.single() finds only the current test's payment.
        backend.donations.types.clear()
        backend.donations.payments.clear()
        backend.donations.addType("Missões", minValue = 10.0, maxValue = 1000.0)
        // An account is added only when the backend has none, so every later setUp signs in with
        // that same first account.
        signIn(backend, backend.accounts.accounts.firstOrNull() ?: backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza"))
    }

    @After
    fun tearDown() = stopKoin()

    /** The donation page of the one type, from the home shortcut, with the amount page open. */
    private fun donate(): HomeActivity {
        // The bare activity only serves as the context the shortcut launches from; the intent it
        // records as started is what HomeActivity is built with below.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShortcutLauncher().launch(MenuAction(MenuActionType.DONATIONS), activity)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val projects = home.requireViewById<RecyclerView>(R.id.donation_rcv_projects)
        // The project list fills asynchronously; a count of 1 means the type from setUp has
        // arrived.
        waitUntil { projects.adapter!!.itemCount == 1 }
        // Without a measure and layout pass the RecyclerView has attached no child views, so
        // getChildAt(0) would be null; the 1000 by 4000 bounds leave room for the item.
        projects.measure(0, 0)
        projects.layout(0, 0, 1000, 4000)
        projects.getChildAt(0).requireViewById<View>(R.id.item_donation_btn).performClick()
        // value_layout exists only once the click has opened the amount page.
        waitUntil { home.findViewById<View>(R.id.value_layout) != null }
        return home
    }

    /** Types the amount key by key, as the field takes it. */
    private fun HomeActivity.enter(value: String) {
        val field = requireViewById<EditText>(R.id.value_edit_text)
        // Clearing first lets one test call enter several times, each amount replacing the last,
        // as the refusal test does.
        field.setText("")
        // Each append fires the field's text watchers once per character, just as typing would.
        value.forEach { field.text.append(it) }
        requireViewById<Button>(R.id.donation_value_btn_next).performClick()
        // Runs the work the Next click posted to the main looper, so the error or the next page is
        // in place before the caller asserts.
        ShadowLooper.idleMainLooper()
    }

    /**
     * Null when the amount field shows no error.
     */
    private fun HomeActivity.valueError() = requireViewById<TextInputLayout>(R.id.value_layout).error?.toString()

    private fun HomeActivity.payByCard(): HomeActivity {
        // The card is stored under the signed-in user's id; the !! fails the test if the session
        // has no user.
        val userId = UserSession.getInstance().user.id!!.toLong()
        CreditCardRepository.saveCreditCard(userId, CreditCard("4111111111111111", "1228", "123", "ANA SOUZA", CreditCardFlag.VISA))
        // 80 lies inside the 10 to 1000 range from setUp, so the payment page opens.
        enter("80")
        requireViewById<RadioButton>(R.id.payment_core_rbt_credit_card).performClick()
        (requireViewById<RadioGroup>(R.id.payment_core_rgp_cards).getChildAt(0) as RadioButton).performClick()
        requireViewById<Button>(R.id.payment_core_btn_pay).performClick()
        return this
    }

    @Test
    fun memberEntersAnAmountAndGoesOnToChooseHowToPay() {
        val home = donate()
        home.enter("75.50")
        // 75.50 typed shows as R$ 75,50 after the type name; the formatter may put a no-break
        // space after the currency symbol, which replace turns into a plain space so the literal
        // can match.
        assertEquals("Missões · R\$ 75,50", home.requireViewById<TextView>(R.id.payment_core_txt_summary).text.toString().replace('\u00a0', ' '))
    }

    @Test
    fun anEmptyAmountOrOneUnderTheLeastOrOverTheMostIsRefused() {
        val home = donate()
        // An empty amount, then 5 (under the minimum of 10), then 1.000,50, which in Brazilian
        // notation is 1000.50 and so above the 1000 maximum.
        home.enter("")
        assertEquals("Informe um valor", home.valueError())
        home.enter("5")
        assertEquals("O valor está abaixo do mínimo", home.valueError())
        home.enter("1.000,50")
        assertEquals("O valor máximo é R\$ 1.000,00", home.valueError()!!.replace('\u00a0', ' '))
        // The pay button never appears, so none of the three amounts got past the amount page.
        assertEquals(null, home.findViewById<View>(R.id.payment_core_btn_pay))
    }

    @Test
    fun memberDonatesEachMonthByPixAndGetsTheCodeToPay() {
        val home = donate()
        home.enter("120")
        home.requireViewById<RadioButton>(R.id.payment_core_rbt_pix).performClick()
        home.requireViewById<RadioButton>(R.id.payment_core_rbt_monthly).performClick()
        (home.requireViewById<RadioGroup>(R.id.payment_core_rgp_day).getChildAt(1) as RadioButton).performClick()
        home.requireViewById<Button>(R.id.payment_core_btn_pay).performClick()
        // The code view exists only on the success page, so this condition also confirms the
        // payment went through.
        waitUntil { home.findViewById<View>(R.id.payment_success_txt_code) != null }
        assertEquals("00020126BR.GOV.BCB.PIX-DOACAO-1", home.requireViewById<TextView>(R.id.payment_success_txt_code).text.toString())
        assertEquals("Pague com o código PIX para concluir sua doação.", home.requireViewById<TextView>(R.id.payment_success_txt_subtitle).text)
        val payment = backend.donations.payments.single()
        // One payment was stored, holding the method, recurrence, day and value chosen on screen.
        assertEquals(listOf("pix", "monthly", 10, 120.0), listOf(payment.method, payment.recurrence, payment.day, payment.value))
    }

    @Test
    fun aCardPaymentTheBankAuthorizesIsPaidAfter3DSecure() {
        PaymentIntents.authorize("pi_1_secret_church")
        val home = donate().payByCard()
        waitUntil {
            // Idling inside the condition lets callbacks the payment flow posts to the main thread
            // run between checks.
            ShadowLooper.idleMainLooper()
            home.findViewById<View>(R.id.payment_success_txt_title) != null
        }
        assertEquals("Doação concluída!", home.requireViewById<TextView>(R.id.payment_success_txt_title).text)
        // The authorized card payment ends with the status pago on the backend.
        assertEquals("pago", backend.donations.payments.single().status)
    }

    @Test
    fun aCardPaymentTheBankRefusesStaysUnpaidAndSaysSo() {
        // With no authorize call beforehand the bank refuses, and the stored payment keeps the
        // status pendente.
        val home = donate().payByCard()
        waitUntil {
            ShadowLooper.idleMainLooper()
            home.findViewById<TextView>(R.id.payment_core_txt_error)?.visibility == View.VISIBLE
        }
        assertEquals("O pagamento não foi autorizado.", home.requireViewById<TextView>(R.id.payment_core_txt_error).text)
        assertEquals("pendente", backend.donations.payments.single().status)
    }

    @Test
    fun aCardPaymentWhoseStatusCannotBeCheckedAfter3DSecureIsNotCalledRefused() {
        PaymentIntents.authorize("pi_1_secret_church")
        val home = donate().payByCard()
        // Polls at most 400 times, 25 ms apart, about 10 seconds in all, until the backend has
        // stored the payment.
        repeat(400) { if (backend.donations.payments.isEmpty()) Thread.sleep(25) }
        // Removing the payment under a lock on the backend object leaves nothing for the status
        // check after 3D Secure to find, which must give the generic failure message rather than
        // the refusal one.
        synchronized(backend) { backend.donations.payments.clear() }
        waitUntil { home.findViewById<TextView>(R.id.payment_core_txt_error)?.visibility == View.VISIBLE }
        assertEquals("Não foi possível concluir o pagamento.", home.requireViewById<TextView>(R.id.payment_core_txt_error).text)
    }

    @Test
    fun theReportListsTheMembersDonationsInItsTabs() {
        donate().apply {
            enter("50")
            requireViewById<RadioButton>(R.id.payment_core_rbt_billet).performClick()
            requireViewById<Button>(R.id.payment_core_btn_pay).performClick()
            // Waiting for the billet code makes sure the payment is stored before the report
            // opens.
            waitUntil { findViewById<View>(R.id.payment_success_txt_code) != null }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DonationReportTabsActivity.start(activity)
        val report = Robolectric.buildActivity(DonationReportTabsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val items = report.requireViewById<ViewPager>(R.id.donation_report_tabs_vpg_content)
        waitUntil {
            ShadowLooper.idleMainLooper()
            (items.getChildAt(0)?.findViewById<android.widget.LinearLayout>(R.id.donation_report_llt_items)?.childCount ?: 0) > 1
        }
        val single = items.getChildAt(0).requireViewById<android.widget.LinearLayout>(R.id.donation_report_llt_items)
        // The row joins type, amount in Brazilian format and method; the no-break space is
        // replaced as in the summary check.
        assertEquals("Missões · R\$ 50,00 · Boleto", (single.getChildAt(1) as TextView).text.toString().replace('\u00a0', ' '))
        // The report pager holds two tabs.
        assertEquals(2, items.adapter!!.count)
    }
}
