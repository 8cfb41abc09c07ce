// Stand-in for the church's REST backend: events (lists by filter, detail, categories), their ticket types with
// their stock and questions, and the members' ticket purchases (billet, PIX, free; a card one waits for its payer's
// bank, 3-D Secure through the Stripe stand-in, and is paid once that bank confirmed it).
package backend

import com.google.gson.JsonObject
import com.stripe.android.payments.paymentlauncher.PaymentIntents
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.IsoFields

class EventRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Field(val id: Int, val label: String, val type: String = "text", val key: String? = null, val required: Boolean = true, val choices: List<String>? = null)

    class TicketType(
        val id: Int, val name: String, val price: Double, var quantity: Int?,
        val saleStart: LocalDateTime? = null, val saleEnd: LocalDateTime? = null,
        val fields: List<Field> = emptyList(), val description: String? = null, val smallGroups: List<String> = emptyList()
    )

    class Event(
        val id: Int, val title: String, val start: LocalDateTime, val end: LocalDateTime,
        val location: String? = null, val address: String? = null, val description: String? = null,
        val highlighted: Boolean = false, val agenda: Boolean = true, val live: Boolean = false, val category: Int? = null,
        var inscriptionStatus: String = "open", val paymentMethods: List<String> = listOf("billet", "pix"),
        val limitDate: LocalDateTime? = null, val site: String? = null, val phone: String? = null, val whatsapp: String? = null,
        val email: String? = null, val speakers: List<Map<String, String>> = emptyList(), val schedule: List<Map<String, String>> = emptyList()
    ) {
        val ticketTypes = mutableListOf<TicketType>()
    }

    class Ticket(val id: Int, val type: TicketType, val ownerName: String?, val answers: List<Pair<Field, String?>>)

    class Transaction(
        val id: Int, val account: AccountRoutes.Account, val event: Event, val method: String, var status: String,
        val tickets: List<Ticket>, val price: Double, val clientSecret: String? = null
    )

    val events = mutableListOf<Event>()
    val categories = mutableMapOf<Int, String>()
    val transactions = mutableListOf<Transaction>()
    private var nextId = 1
    private val threeDSecurePath = Regex("/api/payment/(\\d+)/three-d-secure/")

    /** While set, the event lists answer that the service is unavailable. */
    var unavailable = false

    fun add(event: Event): Event = event.also { events += it }

    fun addTicketType(event: Event, name: String, price: Double, quantity: Int?, fields: List<Field> = emptyList(),
                      saleStart: LocalDateTime? = null, saleEnd: LocalDateTime? = null): TicketType =
        TicketType(nextId++, name, price, quantity, saleStart, saleEnd, fields).also { event.ticketTypes += it }

    /** The payment of a billet or PIX arrives: the purchase is paid and its tickets get their QR codes. */
    fun pay(transaction: Transaction) {
        transaction.status = "pago"
    }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        val parts = path.trim('/').split('/')
        threeDSecurePath.find(path)?.let { return cardStatus(request, it.groupValues[1].toInt()) }
        if (parts.getOrNull(0) != "api" || parts.getOrNull(1) != "event") return null
        return when {
            parts.size == 2 -> if (unavailable) backend.error(503, "Serviço indisponível.") else list(request)
            parts.size == 3 && parts[2] == "category" -> backend.json(mapOf("objects" to categories.map { (id, name) -> mapOf("id" to id, "name" to name) }))
            parts.size == 3 && parts[2] == "transaction" && request.method == "POST" -> buy(request)
            parts.size == 3 && parts[2] == "transaction" -> account(request)?.let { account ->
                backend.json(mapOf("objects" to transactions.filter { it.account == account }.reversed().map(::toJson)))
            } ?: backend.error(401, "Não autorizado.")
            parts.size == 7 && parts[2] == "transaction" -> ticketInfo(request, parts[3].toInt(), parts[5].toInt())
            parts.size == 3 -> event(parts[2].toInt())?.let { backend.json(toJson(it)) } ?: backend.error(404, "Evento não encontrado.")
            parts.size == 4 && parts[3] == "ticket" -> event(parts[2].toInt())?.let { event ->
                backend.json(mapOf("objects" to event.ticketTypes.map(::toJson)))
            } ?: backend.error(404, "Evento não encontrado.")
            else -> null
        }
    }

    private fun account(request: RecordedRequest) = backend.accounts.accounts.find { it.token == request.getHeader("Authorization") }

    private fun event(id: Int) = events.find { it.id == id }

    /** The events by the query's filters (each by its name, some with a value), oldest first, a page at a time. */
    private fun list(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val query = url.queryParameterNames.associateWith { url.queryParameter(it)!! }
        val today = LocalDate.now()
        val found = events.sortedBy { it.start }.filter { event ->
            val day = event.start.toLocalDate()
            query.all { (name, value) ->
                when (name) {
                    "today" -> day == today
                    "this_week" -> day.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) == today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) && day.year == today.year
                    "this_month" -> day.withDayOfMonth(1) == today.withDayOfMonth(1)
                    "next_month" -> day.withDayOfMonth(1) == today.withDayOfMonth(1).plusMonths(1)
                    "next" -> !event.end.isBefore(LocalDateTime.now())
                    "from_month" -> !day.isBefore(today.withMonth(value.toInt() + 1).withDayOfMonth(1))
                    "pay_to_participate" -> event.ticketTypes.any { it.price > 0 }
                    "free_to_participate" -> event.ticketTypes.all { it.price == 0.0 }
                    "with_subscription" -> event.ticketTypes.isNotEmpty()
                    "highlighted" -> event.highlighted
                    "agenda_enabled" -> event.agenda
                    "category" -> event.category in value.split(",").map(String::toInt)
                    else -> true
                }
            } && (event.live.not() || "include_live" in query)
        }
        val offset = query["offset"]?.toInt() ?: 0
        val limit = query["limit"]?.toInt() ?: 10
        val next = if (offset + limit < found.size) "/api/event/?offset=${offset + limit}&limit=$limit" else null
        return backend.json(mapOf(
            "objects" to found.drop(offset).take(limit).map(::toJson),
            "meta" to mapOf("limit" to limit, "offset" to offset, "total_count" to found.size, "next" to next)
        ))
    }

    /** A purchase: open inscriptions, tickets on sale and in stock, every required question answered, a method the event takes. */
    private fun buy(request: RecordedRequest): MockResponse {
        val account = account(request) ?: return backend.error(401, "Não autorizado.")
        val body = backend.body(request)
        val event = event(body["event_id"].asInt) ?: return backend.error(404, "Evento não encontrado.")
        if (event.inscriptionStatus != "open") return backend.error(400, "As inscrições deste evento estão encerradas.")
        val now = LocalDateTime.now()
        val wanted = body.getAsJsonArray("tickets").map { it.asJsonObject }
        if (wanted.isEmpty()) return backend.error(400, "Escolha ao menos um ingresso.")
        val tickets = wanted.map { ticket ->
            val type = event.ticketTypes.find { it.id == ticket["id"].asInt } ?: return backend.error(400, "Ingresso inválido.")
            if (type.saleStart?.isAfter(now) == true || type.saleEnd?.isBefore(now) == true) {
                return backend.error(400, "As vendas de ${type.name} não estão abertas.")
            }
            val answers = ticket.getAsJsonArray("additional_info").map { it.asJsonObject }
            val byField = type.fields.map { field -> field to answers.find { it["id"].asInt == field.id }?.let(::answer) }
            byField.find { (field, value) -> field.required && value.isNullOrBlank() }?.let { (field, _) ->
                return backend.error(400, "Preencha o campo ${field.label}.")
            }
            type to byField
        }
        tickets.groupingBy { it.first }.eachCount().forEach { (type, count) ->
            if (type.quantity != null && type.quantity!! < count) return backend.error(400, "Ingressos esgotados: ${type.name}.")
        }
        val price = tickets.sumOf { it.first.price }
        val payment = body.getAsJsonObject("payment_data")
        val method = payment?.get("method")?.asString
        val status = when {
            price == 0.0 && method == "gratuito" -> "gratuito"
            price == 0.0 || method !in event.paymentMethods -> return backend.error(400, "Forma de pagamento não aceita.")
            method == "crédito" && payment?.get("card_token") == null -> return backend.error(400, "Informe o cartão de crédito.")
            else -> "pendente"
        }
        tickets.forEach { (type, _) -> type.quantity = type.quantity?.minus(1) }
        val transaction = Transaction(nextId++, account, event, method!!, status, tickets.map { (type, answers) ->
            Ticket(nextId++, type, answers.find { it.first.key == "user_name" }?.second ?: account.fullName, answers)
        }, price, "pi_event_${transactions.size + 1}_secret_church".takeIf { method == "crédito" })
        transactions += transaction
        return backend.json(toJson(transaction), 201)
    }

    /** A card purchase's payment is paid once its payer's bank confirmed it; null when it is no card purchase of this member. */
    private fun cardStatus(request: RecordedRequest, id: Int): MockResponse? {
        val transaction = transactions.find { it.id == id && it.clientSecret != null && it.account == account(request) } ?: return null
        if (PaymentIntents.isConfirmed(transaction.clientSecret!!)) transaction.status = "pago"
        return backend.json(mapOf("id" to id, "method" to transaction.method, "status" to transaction.status))
    }

    private fun answer(info: JsonObject) = listOf("name", "email", "phone", "number")
        .firstNotNullOfOrNull { key -> info[key]?.takeUnless { it.isJsonNull }?.asString }

    private fun ticketInfo(request: RecordedRequest, transactionId: Int, ticketId: Int): MockResponse {
        val account = account(request) ?: return backend.error(401, "Não autorizado.")
        val ticket = transactions.find { it.id == transactionId && it.account == account }?.tickets?.find { it.id == ticketId }
            ?: return backend.error(404, "Ingresso não encontrado.")
        return backend.json(mapOf("objects" to ticket.answers.map { (field, value) -> mapOf("label" to field.label, "value" to value) }))
    }

    private fun toJson(event: Event) = mapOf(
        "id" to event.id, "title" to event.title, "description" to event.description,
        "start_date" to event.start.toString(), "end_date" to event.end.toString(),
        "location" to event.location, "address" to event.address, "inscription_status" to event.inscriptionStatus,
        "limit_date" to event.limitDate?.toString(), "site" to event.site, "phone" to event.phone, "whatsapp" to event.whatsapp,
        "email" to event.email, "speakers" to event.speakers, "schedule" to event.schedule, "payment_methods" to event.paymentMethods
    )

    private fun toJson(type: TicketType) = mapOf(
        "id" to type.id, "name" to type.name, "description" to type.description, "price" to type.price, "currency" to "BRL",
        "quantity" to type.quantity, "sale_start" to type.saleStart?.toString(), "sale_end" to type.saleEnd?.toString(),
        "small_groups" to type.smallGroups.map { mapOf("name" to it) },
        "fields" to type.fields.map {
            mapOf("id" to it.id, "label" to it.label, "type" to it.type, "key" to it.key, "required" to it.required, "choices" to it.choices)
        }
    )

    private fun toJson(transaction: Transaction): Map<String, Any?> {
        val paid = transaction.status in listOf("pago", "gratuito")
        val digits = "34191790010104351004791020150008%010d".format((transaction.price * 100).toLong())
        return mapOf(
            "id" to transaction.id, "method" to transaction.method, "status" to transaction.status,
            "price" to transaction.price, "currency" to "BRL",
            "digits" to digits.takeIf { transaction.method == "billet" }?.chunked(5)?.joinToString(" "),
            "digits_raw" to digits.takeIf { transaction.method == "billet" },
            "pix_key" to "00020126BR.GOV.BCB.PIX-${transaction.id}".takeIf { transaction.method == "pix" },
            "three_d_secure" to transaction.clientSecret?.takeIf { !paid }?.let {
                mapOf("account_publishable_key" to "pk_test_church", "account_id" to "acct_church", "intent_client_secret" to it)
            },
            "event" to mapOf(
                "id" to transaction.event.id, "title" to transaction.event.title, "location" to transaction.event.location,
                "start_date" to transaction.event.start.toString(), "end_date" to transaction.event.end.toString()
            ),
            "tickets" to transaction.tickets.map {
                mapOf("id" to it.id, "name" to it.type.name, "price" to it.type.price, "owner_name" to it.ownerName,
                    "qr_code" to "TICKET-${transaction.id}-${it.id}".takeIf { paid })
            }
        )
    }
}
