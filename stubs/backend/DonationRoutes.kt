// Stand-in for the church's REST backend: donations (the types members donate to, the church's bank accounts, the
// members' saved cards, the payments they make and the report built from them).
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class DonationRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class DonationType(
        val id: Int, val name: String, val highlight: Boolean = false, val minValue: Double = 1.0,
        val maxValue: Double = 10_000.0, val installments: Int = 1, val image: String? = null
    )

    class BankAccount(val bank: String, val agency: String, val account: String, val holder: String)

    val types = mutableListOf<DonationType>()
    val bankAccounts = mutableListOf<BankAccount>()

    fun addType(name: String, highlight: Boolean = false, minValue: Double = 1.0, maxValue: Double = 10_000.0, installments: Int = 1) =
        DonationType(types.size + 1, name, highlight, minValue, maxValue, installments).also { types += it }

    override fun handle(request: RecordedRequest, path: String): MockResponse? = when {
        !path.startsWith("/api/donation/") -> null
        backend.accounts.account(request) == null -> backend.error(401, "Não autorizado.")
        path == "/api/donation/type/" -> backend.json(mapOf("objects" to types.map(::typeJson)))
        path == "/api/donation/bank-account/" -> backend.json(mapOf("objects" to bankAccounts))
        else -> null
    }

    private fun typeJson(type: DonationType) = mapOf(
        "id" to type.id, "name" to type.name, "image" to type.image, "highlight" to type.highlight,
        "min_value" to type.minValue, "max_value" to type.maxValue, "billet" to true, "credit_card" to true,
        "pix_available" to true, "installments" to type.installments
    )
}
