// Stand-in for the church's REST backend: donations (the types members donate to, the church's bank accounts, the
// members' saved cards, the payments they make and the report built from them).
package backend

import com.stripe.android.payments.paymentlauncher.PaymentIntents
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Answers the donation paths, and the three-d-secure status path outside them, only for a known
 * account; type ids and payment ids are the list size plus one. pay accepts a value within the
 * type's limits, the method billet, pix or crédito, a card for crédito, and a day of 5, 10, 20 or
 * 25 for a monthly donation; it then stores the payment as pendente. Only crédito payments get a
 * client secret, and the status path marks one pago once PaymentIntents reports that secret as
 * confirmed.
 */
class DonationRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class DonationType(
        val id: Int, val name: String, val highlight: Boolean = false, val minValue: Double = 1.0,
        val maxValue: Double = 10_000.0, val installments: Int = 1, val image: String? = null
    )

    class BankAccount(val bank: String, val agency: String, val account: String, val holder: String)

    /** A donation paid once or each month on a day; a card one waits for its payer's bank (3-D Secure). */
    class Payment(
        val id: Int, val account: AccountRoutes.Account, val type: DonationType, val method: String, val value: Double,
        val recurrence: String, val day: Int?, var status: String, val clientSecret: String?
    )

    val types = mutableListOf<DonationType>()
    val bankAccounts = mutableListOf<BankAccount>()
    val payments = mutableListOf<Payment>()
    private val payPath = Regex("/api/donation/type/(\\d+)/payment/")
    private val threeDSecurePath = Regex("/api/payment/(\\d+)/three-d-secure/")

    fun addType(name: String, highlight: Boolean = false, minValue: Double = 1.0, maxValue: Double = 10_000.0, installments: Int = 1) =
        DonationType(types.size + 1, name, highlight, minValue, maxValue, installments).also { types += it }

    override fun handle(request: RecordedRequest, path: String): MockResponse? = when {
        !path.startsWith("/api/donation/") && !threeDSecurePath.matches(path) -> null
        backend.accounts.account(request) == null -> backend.error(401, "Não autorizado.")
        path == "/api/donation/type/" -> backend.json(mapOf("objects" to types.map(::typeJson)))
        path == "/api/donation/bank-account/" -> backend.json(mapOf("objects" to bankAccounts))
        path == "/api/donation/report/" -> backend.json(mapOf("objects" to payments.filter { it.account == backend.accounts.account(request) }.map {
            mapOf("type_name" to it.type.name, "value" to it.value, "method" to it.method, "status" to it.status,
                "recurrence" to it.recurrence, "recurrence_day" to it.day)
        }))
        request.method == "POST" && payPath.matches(path) -> pay(request, payPath.find(path)!!.groupValues[1].toInt())
        threeDSecurePath.matches(path) -> threeDSecureStatus(request, threeDSecurePath.find(path)!!.groupValues[1].toInt())
        else -> null
    }

    private fun pay(request: RecordedRequest, typeId: Int): MockResponse {
        val type = types.find { it.id == typeId } ?: return backend.error(404, "Doação não encontrada.")
        val body = backend.body(request)
        val value = body["value"]?.asDouble ?: 0.0
        val method = body["method"]?.asString ?: ""
        val recurrence = body["recurrence"]?.asString ?: "unique"
        val day = body["recurrence_day"]?.takeUnless { it.isJsonNull }?.asInt
        when {
            value < type.minValue || value > type.maxValue -> return backend.error(400, "Valor fora dos limites desta doação.")
            method !in listOf("billet", "pix", "crédito") -> return backend.error(400, "Forma de pagamento não aceita.")
            method == "crédito" && body["last_digits"] == null -> return backend.error(400, "Informe o cartão de crédito.")
            recurrence == "monthly" && day !in listOf(5, 10, 20, 25) -> return backend.error(400, "Escolha o dia da doação mensal.")
        }
        val id = payments.size + 1
        val payment = Payment(id, backend.accounts.account(request)!!, type, method, value, recurrence, day, "pendente",
            "pi_${id}_secret_church".takeIf { method == "crédito" })
        payments += payment
        val digits = "23790001234567890123456789%012d".format((value * 100).toLong())
        return backend.json(mapOf(
            "id" to id, "method" to method, "status" to payment.status,
            "digits" to digits.takeIf { method == "billet" }, "pix_key" to "00020126BR.GOV.BCB.PIX-DOACAO-$id".takeIf { method == "pix" },
            "three_d_secure" to payment.clientSecret?.let {
                mapOf("account_publishable_key" to "pk_test_church", "account_id" to "acct_church", "intent_client_secret" to it)
            }
        ), 201)
    }

    /** A card payment is paid once its payer's bank confirmed it. */
    private fun threeDSecureStatus(request: RecordedRequest, id: Int): MockResponse {
        val payment = payments.find { it.id == id && it.account == backend.accounts.account(request) }
            ?: return backend.error(404, "Pagamento não encontrado.")
        if (payment.clientSecret?.let(PaymentIntents::isConfirmed) == true) payment.status = "pago"
        return backend.json(mapOf("id" to id, "method" to payment.method, "status" to payment.status))
    }

    private fun typeJson(type: DonationType) = mapOf(
        "id" to type.id, "name" to type.name, "image" to type.image, "highlight" to type.highlight,
        "min_value" to type.minValue, "max_value" to type.maxValue, "billet" to true, "credit_card" to true,
        "pix_available" to true, "installments" to type.installments
    )
}
