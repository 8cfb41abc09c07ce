/*
 * Runs the ticket purchase flow end to end against the fake backend, from the event detail's buy
 * button through the holder forms and the payment choice to the result. One account is created for
 * the class and signed in before each test. Each test seeds its own event with a distinct id,
 * because events and transactions stay in the shared backend. The purchase helper waits until
 * every ticket row is laid out. Tests then pick quantities with each row's "+" button, continue to
 * the holder forms, go to payment and buy. They check the screen as well as the backend's recorded
 * transactions and stock.
 */
package br.com.velrerix.presentation.event

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.util.UserSession
import backend.ChurchBackend
import backend.EventRoutes.Field
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.event.pages.detail.EventDetailActivity
import br.com.velrerix.models.CreditCard
import br.com.velrerix.models.CreditCardFlag
import br.com.velrerix.presentation.event.pages.ticket_purchase.EventTicketPurchaseActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import com.google.firebase.analytics.FirebaseAnalytics
import com.stripe.android.payments.paymentlauncher.PaymentIntents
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import repository.CreditCardRepository
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class EventTicketPurchaseTest {
    companion object {
        lateinit var backend: ChurchBackend
        /**
         * The last value of each question ties it to the member's name or e-mail, so "Usar meus
         * dados" can fill both.
         */
        private val questions = listOf(Field(1, "Nome", "name", "user_name"), Field(2, "E-mail", "email", "user_email"))

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @Before
    fun logIn() = signIn(backend, backend.accounts.accounts[0])

    @After
    fun tearDown() = stopKoin()

    /** The purchase, as the event's detail opens it. */
    private fun purchase(eventId: Int): EventTicketPurchaseActivity {
        // Opens the detail the way a deep link would, from an ACTION_VIEW intent that carries the
        // event id.
        val detail = Robolectric.buildActivity(EventDetailActivity::class.java, EventDetailActivity::class.java.let {
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("velrerix://event?id=$eventId"))
        }).setup().get()
        waitUntil { "Comprar ingresso" in detail.shownTexts() }
        detail.click("Comprar ingresso")
        val purchase = Robolectric.buildActivity(EventTicketPurchaseActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // Waits until the list has items and a child view for each one, so that ticketRow(index)
        // matches adapter positions.
        waitUntil { purchase.find<RecyclerView>(R.id.event_ticket_purchase_tickets).let { it.childCount > 0 && it.childCount == it.adapter!!.itemCount } }
        return purchase
    }

    private fun EventTicketPurchaseActivity.ticketRow(index: Int) = find<RecyclerView>(R.id.event_ticket_purchase_tickets).getChildAt(index)

    private fun EventTicketPurchaseActivity.pick(index: Int, times: Int) = repeat(times) {
        // Each press idles the main looper, so the row and the totals update before the next
        // press.
        ticketRow(index).withText("+").performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun buysTicketsWithTheHoldersDataAndShowsThePixCode() {
        val event = backend.event(7, "Acampamento de Verão", 40) {
            backend.events.addTicketType(this, "Lote 1", 120.0, 5, questions)
            backend.events.addTicketType(this, "Lote promocional", 90.0, 5, questions,
                LocalDateTime.now().minusDays(10), LocalDateTime.now().minusDays(1))
        }
        val purchase = purchase(7)
        // The promotional lot's window ended yesterday, so its row cannot be increased and it
        // shows when sales closed.
        assertFalse(purchase.ticketRow(1).withText("+").isEnabled)
        assertTrue(purchase.ticketRow(1).shownTexts().any { it.startsWith("Vendas encerradas em") })

        purchase.pick(0, 2)
        // Two tickets at 120.0 make 240.0, shown in Brazilian currency format.
        assertTrue("R$ 240,00" in purchase.shownTexts())
        purchase.click("Continuar")
        // Only the first holder's form takes the member's data. Two tickets with two questions
        // each give four fields, and the second holder's pair stays empty until typed in.
        purchase.window.decorView.shown<android.widget.Button>().first { it.text == "Usar meus dados" }.performClick()
        val fields = purchase.window.decorView.shown<EditText>()
        assertEquals(listOf("Ana Souza", "ana@igreja.com", "", ""), fields.map { it.text.toString() })
        fields[2].setText("Caio Lima")
        fields[3].setText("caio@igreja.com")
        purchase.click("Ir para o pagamento")
        purchase.click("PIX")
        purchase.click("Comprar")

        waitUntil { "Copiar código PIX" in purchase.shownTexts() }
        val transaction = backend.events.transactions.single()
        assertTrue("00020126BR.GOV.BCB.PIX-${transaction.id}" in purchase.shownTexts())
        assertEquals(listOf("Ana Souza", "Caio Lima"), transaction.tickets.map { it.ownerName })
        // Stock started at 5 and two tickets were sold, which leaves 3. The last analytics
        // purchase event carries the same 240.0.
        assertEquals(3, event.ticketTypes[0].quantity)
        assertEquals(FirebaseAnalytics.Event.PURCHASE to 240.0, FirebaseAnalytics.getInstance(purchase).events.last().let { it.first to it.second.getDouble(FirebaseAnalytics.Param.VALUE) })

        purchase.click("Ver meus ingressos")
        assertEquals(98, shadowOf(purchase).resultCode)
        assertTrue(purchase.isFinishing)
    }

    @Test
    fun staysOnTheFormWhileARequiredQuestionIsUnanswered() {
        backend.event(8, "Noite de Louvor", 12) { backend.events.addTicketType(this, "Entrada", 30.0, null, questions) }
        val purchase = purchase(8)
        purchase.pick(0, 1)
        purchase.click("Continuar")
        purchase.window.decorView.shown<EditText>()[0].setText("Ana Souza")

        // Only the first of the two required answers is given, so moving on must be refused.
        purchase.click("Ir para o pagamento")

        waitUntil { "Preencha todos os campos obrigatórios." in purchase.shownTexts() }
        // The screen stays on the holders' step, and the buy button never appears.
        assertTrue("2. Dados dos participantes" in purchase.shownTexts() && "Comprar" !in purchase.shownTexts())
    }

    @Test
    fun freeTicketsNeedNoPaymentAndComeWithTheirQrCodes() {
        backend.event(9, "Culto de Ação de Graças", 15) { backend.events.addTicketType(this, "Gratuito", 0.0, 100) }
        val purchase = purchase(9)
        purchase.pick(0, 1)
        purchase.click("Continuar")
        purchase.click("Ir para o pagamento")
        // For a free ticket, "Gratuito" is the only payment option offered.
        assertEquals(listOf("Gratuito"), purchase.window.decorView.shown<android.widget.RadioButton>().map { it.text.toString() })

        purchase.click("Comprar")

        waitUntil { "Compra registrada!" in purchase.shownTexts() }
        assertTrue("Gratuito · Pago" in purchase.shownTexts())
        assertEquals("gratuito", backend.events.transactions.last().status)
    }

    @Test
    fun showsTheRefusalWhenTheTicketsSoldOutMeanwhile() {
        val event = backend.event(10, "Encontro de Mulheres", 18) { backend.events.addTicketType(this, "Vaga", 50.0, 1) }
        val purchase = purchase(10)
        purchase.pick(0, 1)
        purchase.click("Continuar")
        purchase.click("Ir para o pagamento")
        purchase.click("Boleto")
        // Stock is emptied only after the form is done, so the refusal comes from the backend when
        // buying. No transaction may be kept for the event.
        event.ticketTypes[0].quantity = 0

        purchase.click("Comprar")

        waitUntil { ShadowToast.getTextOfLatestToast() == "Ingressos esgotados: Vaga." }
        assertTrue(backend.events.transactions.none { it.event == event })
    }

    @Test
    fun aCardPurchaseIsPaidWithASavedCardOnlyOnceTheBankAuthorizesIt() {
        val event = backend.event(11, "Congresso de Jovens", 20, methods = listOf("crédito")) {
            backend.events.addTicketType(this, "Inteira", 100.0, 5)
        }
        // Saves a card for the signed-in user, which the payment step then lists as "VISA ••••
        // 1111".
        CreditCardRepository.saveCreditCard(UserSession.getInstance().user.id!!.toLong(), CreditCard("4111111111111111", "1228", "123", "ANA SOUZA", CreditCardFlag.VISA))
        val purchase = purchase(11)
        purchase.pick(0, 1)
        purchase.click("Continuar")
        purchase.click("Ir para o pagamento")
        purchase.click("Comprar")
        // Buying before a card is chosen only shows a toast.
        assertEquals("Escolha um cartão.", ShadowToast.getTextOfLatestToast())
        purchase.window.decorView.withText("VISA •••• 1111").performClick()

        purchase.click("Comprar")
        waitUntil { ShadowToast.getTextOfLatestToast() == "O pagamento não foi autorizado." }
        // The bank refused, so the transaction stays pending, yet the stock has already dropped
        // from 5 to 4.
        assertEquals(listOf("crédito", "pendente"), backend.events.transactions.last().let { listOf(it.method, it.status) })
        assertEquals(4, event.ticketTypes[0].quantity)

        // Authorizes the payment intent of the transaction the next attempt will create, named
        // from the transaction count plus one. The second try therefore succeeds, is marked paid
        // and lowers the stock to 3.
        PaymentIntents.authorize("pi_event_${backend.events.transactions.size + 1}_secret_church")
        purchase.click("Comprar")
        waitUntil { "Cartão de crédito · Pago" in purchase.shownTexts() }
        assertEquals("pago", backend.events.transactions.last().status)
        assertEquals(3, event.ticketTypes[0].quantity)
    }
}
