/*
 * Unit-tests the ticket view models without any screen. The first test covers how a ticket type
 * turns its sale window, optional limit date, stock and price into an availability state and text.
 * The second covers how a holder's form is filled from the signed-in member's profile. The ticket
 * helper builds one ticket type whose sale window runs from "from" to "to" days from now. A null
 * quantity is shown as "Ingressos disponíveis" rather than as a count. Texts are built with
 * Robolectric's application context.
 */
package br.com.velrerix.presentation.event

import androidx.lifecycle.MutableLiveData
import app.date.DateInterval
import app.date.DateTimeValue
import app.util.UserSession
import br.com.velrerix.domain.model.currency.Money
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.models.User
import br.com.velrerix.presentation.event.model.EventTicketInfoField
import br.com.velrerix.presentation.event.model.EventTicketPurchaseModel
import br.com.velrerix.presentation.event.model.EventTicketTypeModel
import entity.EventTicketEntity
import entity.EventTicketInfoFieldEntity
import entity.EventTicketInfoFieldKey
import form.UseMyInformation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class EventTicketModelsTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    /**
     * Passing from without to fails on to!!. With no from, the ticket has no sale window at all.
     */
    private fun ticket(quantity: Int?, from: Long? = null, to: Long? = null, price: Double = 50.0, fields: List<EventTicketInfoFieldEntity> = emptyList()) =
        EventTicketEntity(
            1, "Lote 1", null, Money(price, Money.parse("BRL")), quantity,
            from?.let { DateInterval(DateTimeValue(LocalDateTime.now().plusDays(it)), DateTimeValue(LocalDateTime.now().plusDays(to!!))) },
            fields, emptyList()
        )

    private fun EventTicketTypeModel.availability() = buildAvailability(context)

    @Test
    fun saleWindowLimitDateAndStockDecideWhetherATicketIsOnSale() {
        // A window that opens tomorrow is not on sale yet, and its date text announces when sales
        // start.
        EventTicketTypeModel(ticket(10, from = 1, to = 5), null).let {
            assertFalse(it.availability().isAvailable())
            assertTrue(it.availability().isBeforeStartDate() && it.buildDateAvailability(context).text.startsWith("Vendas a partir de"))
        }
        // A window that ended yesterday counts as closed, not as sold out.
        EventTicketTypeModel(ticket(10, from = -5, to = -1), null).let {
            assertTrue(!it.availability().isAvailable() && it.availability().isClosed())
            assertTrue(it.buildDateAvailability(context).text.startsWith("Vendas encerradas em"))
        }
        // A stock of 0 inside an open window is sold out, which is a state apart from closed.
        EventTicketTypeModel(ticket(0, from = -1, to = 1), null).availability().let {
            assertTrue(!it.isAvailable() && it.isSoldOutAvailable())
            assertEquals("Esgotado", it.text)
        }
        assertEquals("Ingressos disponíveis", EventTicketTypeModel(ticket(null, from = -1, to = 1), null).availability().text)
        // With no sale window, a stock of 3 is on sale and shows how many are left.
        assertEquals("Restam 3", EventTicketTypeModel(ticket(3), null).availability().text)
        // The second constructor argument is a limit date. One in the past closes sales even
        // though stock remains; one in the future leaves them open.
        assertTrue(EventTicketTypeModel(ticket(3), DateTimeValue(LocalDateTime.now().minusDays(1))).availability().isClosed())
        assertTrue(EventTicketTypeModel(ticket(3), DateTimeValue(LocalDateTime.now().plusDays(1))).availability().isAvailable())
        assertEquals("Gratuito", EventTicketTypeModel(ticket(3, price = 0.0), null).getPriceText(context))
    }

    @Test
    fun fillsTheHoldersQuestionsFromTheMembersProfileOnce() {
        // Stores a member in the process-wide session, whose profile fillUserData is expected to
        // copy.
        UserSession.getInstance().saveUser(
            BasicUserPerson(fullName = "Ana Souza", cpf = "12345678909", gender = "female", birthday = "1990-05-20",
                mobilePhone = "+5511988887777", user = User(1, "ana@igreja.com"))
        )
        fun question(id: Int, type: String, key: EventTicketInfoFieldKey?, choices: List<String>? = null) =
            EventTicketInfoFieldEntity(id, key, type, "Pergunta $id", required = true, choices = choices)
        val fields = listOf(
            question(1, "name", EventTicketInfoFieldKey.USER_NAME), question(2, "email", EventTicketInfoFieldKey.USER_EMAIL),
            question(3, "cpf", EventTicketInfoFieldKey.USER_CPF), question(4, "choices", EventTicketInfoFieldKey.USER_GENDER, listOf("Masculino", "Feminino")),
            question(5, "date", EventTicketInfoFieldKey.USER_BIRTH_DATE), question(6, "phone", EventTicketInfoFieldKey.USER_PHONE),
            question(7, "text", null)
        ).map(EventTicketInfoField::create)
        val canFill = MutableLiveData(true)
        val useMyInformation = UseMyInformation()
        val holder = EventTicketPurchaseModel(ticket(3), null, 1, useMyInformation, fields, canFill)
        assertTrue(holder.isUserDataFillable())

        holder.fillUserData()

        // Each keyed question takes the matching profile value in the question's own form. For
        // example, gender "female" becomes the choice "Feminino" and the birthday 1990-05-20
        // becomes 20/05/1990. The question with no key stays null.
        assertEquals(
            listOf("Ana Souza", "ana@igreja.com", "12345678909", "Feminino", "20/05/1990", "+5511988887777", null),
            fields.map { it.value.get() }
        )
        // After filling, the UseMyInformation index is 2 and the holder no longer offers to fill,
        // so the profile is copied only once.
        assertEquals(2, useMyInformation.index)
        assertFalse(holder.isUserDataFillable())
        // The keyless question is also required, so the form stays incomplete until it gets its
        // own answer.
        assertFalse(holder.hasAllFieldsFilled())
        fields.last().onTextChanged("Ministério de louvor")
        assertTrue(holder.hasAllFieldsFilled())
    }
}
