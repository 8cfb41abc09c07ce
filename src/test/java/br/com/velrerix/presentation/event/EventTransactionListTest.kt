/*
 * Checks the signed-in member's purchases screen: which transactions appear, copying a pending
 * billet's code, and the ticket dialog with or without its QR code. Two accounts each get one
 * pending transaction on their own event. These are built directly in the backend rather than
 * through a purchase. The first account's transaction holds two tickets of 60.0, for a total of
 * 120.0. Each test signs in as the first account, so the other account's event must never be
 * listed. The transaction is kept in the companion so that a test can mark it paid.
 */
package br.com.velrerix.presentation.event

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import backend.ChurchBackend
import backend.EventRoutes
import backend.EventRoutes.Field
import br.com.velrerix.presentation.event.pages.transaction_list.EventTransactionListActivity
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTransactionListTest {
    companion object {
        lateinit var backend: ChurchBackend
        lateinit var transaction: EventRoutes.Transaction

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
            val ana = backend.accounts.add("ana@igreja.com", "segredo", "Ana Souza")
            val caio = backend.accounts.add("caio@igreja.com", "segredo", "Caio Lima")
            val name = Field(1, "Nome", "name", "user_name")
            val event = backend.event(11, "Congresso de Famílias", 30) { backend.events.addTicketType(this, "Lote 1", 60.0, 10, listOf(name)) }
            val other = backend.event(12, "Retiro de Homens", 40) { backend.events.addTicketType(this, "Vaga", 80.0, 10) }
            // Tickets 51 and 52 share the first ticket type, and each answers the name question,
            // which the ticket dialog shows after "Nome: ".
            transaction = EventRoutes.Transaction(50, ana, event, "billet", "pendente", listOf(
                EventRoutes.Ticket(51, event.ticketTypes[0], "Ana Souza", listOf(name to "Ana Souza")),
                EventRoutes.Ticket(52, event.ticketTypes[0], "Bia Souza", listOf(name to "Bia Souza"))
            ), 120.0)
            backend.events.transactions += transaction
            backend.events.transactions += EventRoutes.Transaction(60, caio, other, "pix", "pendente",
                listOf(EventRoutes.Ticket(61, other.ticketTypes[0], "Caio Lima", emptyList())), 80.0)
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Waits until the first account's event is listed, so the screen has finished loading before a
     * test reads it.
     */
    private fun myTickets() = Robolectric.buildActivity(EventTransactionListActivity::class.java).setup().get()
        .also { screen -> waitUntil { "Congresso de Famílias" in screen.shownTexts() } }

    private fun EventTransactionListActivity.openTicket(text: String): View {
        click(text)
        // The click must have opened exactly one dialog fragment.
        val dialog = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        // The row text ends in " · " followed by the holder's name. The wait lasts until the
        // dialog shows "Nome: " followed by that name.
        waitUntil { "Nome: ${text.substringAfterLast(" · ")}" in dialog.requireView().shownTexts() }
        return dialog.requireView()
    }

    @Test
    fun listsMyPurchasesWithTheBilletToPayAndEachTicketInDetail() {
        signIn(backend, backend.accounts.accounts[0])
        val screen = myTickets()
        assertTrue("Boleto · Aguardando pagamento" in screen.shownTexts())
        assertFalse("Retiro de Homens" in screen.shownTexts())

        screen.click("Copiar código")
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copying puts the billet code, as the backend returns it, on the system clipboard.
        assertEquals("341917900101043510047910201500080000012000", clipboard.primaryClip!!.getItemAt(0).text)

        val ticket = screen.openTicket("2/2 · Lote 1 · Bia Souza")
        assertTrue(listOf("Congresso de Famílias", "Lote 1", "2/2", "Bia Souza").all { it in ticket.shownTexts() })
        assertTrue("O QR code aparece quando o pagamento for confirmado." in ticket.shownTexts())
    }

    @Test
    fun aPaidTicketShowsItsQrCode() {
        signIn(backend, backend.accounts.accounts[0])
        // Marks the shared transaction paid in the backend before the screen loads, so it is
        // listed as paid and loses the copy button.
        backend.events.pay(transaction)
        val screen = myTickets()
        assertTrue("Boleto · Pago" in screen.shownTexts() && "Copiar código" !in screen.shownTexts())

        val ticket = screen.openTicket("1/2 · Lote 1 · Ana Souza")

        // A paid ticket shows its QR code as a bitmap drawable.
        assertTrue(ticket.shown<androidx.appcompat.widget.AppCompatImageView>().any { it.drawable is android.graphics.drawable.BitmapDrawable })
        assertFalse("O QR code aparece quando o pagamento for confirmado." in ticket.shownTexts())
    }
}
