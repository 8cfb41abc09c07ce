// Stand-in for the church's REST backend: accounts (login, registration, the member's data, the move of a Google or
// Facebook account to an e-mail and password).
package backend

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.Base64

class AccountRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Account(
        var email: String,
        var password: String,
        var fullName: String,
        var cpf: String? = null,
        var pendingPayment: Boolean = false,
        val id: Int
    ) {
        val token = "Token account-$id"

        /** The push id of the member's device. */
        var oneSignalId: String? = null

        var mobilePhone: String? = null

        /** The address of the member's photo, once one was sent. */
        var photo: String? = null

        /** Whether the member confirmed the church's member record linked to the account is theirs. */
        var validated = false

        /** Whether a member record of the church is linked to the account. */
        var memberLinked = true

        /** The rest of the member's data as the personal data form sends it: phone, gender, dates, group, address. */
        val data = mutableMapOf<String, Any?>()
    }

    val accounts = mutableListOf<Account>()

    /** The church of each app, by the app's id. */
    val subgroups = mutableMapOf<String, Map<String, Any?>>()

    fun add(email: String, password: String, fullName: String, pendingPayment: Boolean = false): Account =
        Account(email, password, fullName, pendingPayment = pendingPayment, id = accounts.size + 1).also { accounts += it }

    fun person(account: Account) = mapOf(
        "id" to account.id,
        "full_name" to account.fullName,
        "email" to account.email,
        "cpf" to account.cpf,
        "mobile_phone" to account.mobilePhone,
        "one_signal_id" to account.oneSignalId,
        "user" to mapOf("id" to account.id, "email" to account.email, "name" to account.fullName,
            "first_name" to account.fullName.substringBefore(" "), "last_name" to account.fullName.substringAfter(" ", ""),
            "has_password" to account.password.isNotEmpty()),
        "member_resource_uri" to "/api/member/${account.id}/".takeIf { account.memberLinked },
        "resource_uri" to "/api/person/${account.id}/",
        "photo" to account.photo,
        "was_user_validated" to account.validated
    ) + account.data

    override fun handle(request: RecordedRequest, path: String): MockResponse? = when {
        path == "/api/login/" && request.method == "POST" -> login(request)
        path == "/api/register/" && request.method == "POST" -> register(request)
        path == "/api/password/recovery/" && request.method == "POST" -> recoverPassword(request)
        path == "/api/subgroup/" -> backend.json(mapOf("objects" to listOfNotNull(subgroups[request.requestUrl!!.queryParameter("app_id")])))
        path == "/api/payment/pending/" -> pendingPayment(request)
        path == "/api/user/migrate/" && request.method == "POST" -> migrate(request)
        path.startsWith("/api/person/") -> person(request, path)
        else -> null
    }

    fun account(request: RecordedRequest) = accounts.find { it.token == request.getHeader("Authorization") }

    private fun register(request: RecordedRequest): MockResponse {
        val body = backend.body(request)
        val user = body.getAsJsonObject("user")
        val email = text(user, "email").orEmpty()
        if (body["subgroup"] == null || body["subgroup"].isJsonNull) return backend.error(400, "Igreja não informada.")
        val name = listOf(text(user, "first_name"), text(user, "last_name")).filterNot { it.isNullOrBlank() }.joinToString(" ")
        val password = text(user, "password").orEmpty()
        if (email.isBlank() || name.isBlank() || password.isBlank()) return backend.error(400, "Informe nome, e-mail e senha.")
        if (accounts.any { it.email.equals(email, ignoreCase = true) }) return backend.error(400, "Este e-mail já está cadastrado.")
        add(email, password, name).cpf = body["cpf"]?.takeUnless { it.isJsonNull }?.asString
        return backend.json("created", 201)
    }

    private fun recoverPassword(request: RecordedRequest): MockResponse {
        val email = backend.body(request)["email"].asString
        return if (accounts.any { it.email.equals(email, ignoreCase = true) }) MockResponse().setResponseCode(204)
        else backend.error(404, "E-mail não encontrado.")
    }

    private fun pendingPayment(request: RecordedRequest): MockResponse {
        val account = account(request) ?: return backend.error(401, "Não autorizado.")
        return backend.json(mapOf("app_status" to if (account.pendingPayment) "PENDING" else "ACTIVE"))
    }

    /** The member's own record: read it, or change what is sent of its data, name, group, address and photo. */
    private fun person(request: RecordedRequest, path: String): MockResponse {
        val account = account(request) ?: return backend.error(401, "Não autorizado.")
        if (path != "/api/person/${account.id}/") return backend.error(404, "Pessoa não encontrada.")
        if (request.method == "PATCH") {
            val body = backend.body(request)
            val group = text(body, "tertiary_group")?.let { uri ->
                backend.profile.tertiaryGroups.find { it["resource_uri"] == uri } ?: return backend.error(400, "Grupo não encontrado.")
            }
            val photo = body["photo"]?.takeUnless { it.isJsonNull }?.let { text(it.asJsonObject, "base64").orEmpty() }
            if (photo != null && !photo.startsWith("data:image/")) return backend.error(400, "Envie a foto como imagem.")
            photo?.let { account.photo = backend.url + "media/person/${account.id}/photo-${Base64.getMimeDecoder().decode(it.substringAfter("base64,")).size}.jpg" }
            group?.let { account.data["tertiary_group"] = it }
            listOf("phone", "gender", "birthday", "wedding", "baptism").forEach { key -> text(body, key)?.let { account.data[key] = it } }
            body["location"]?.takeUnless { it.isJsonNull }?.let { account.data["location"] = backend.profile.location(account, it.asJsonObject) }
            text(body, "one_signal_id")?.let { account.oneSignalId = it }
            text(body, "cpf")?.let { account.cpf = it }
            text(body, "mobile_phone")?.let { account.mobilePhone = it }
            val user = body["user"]?.takeUnless { it.isJsonNull }?.asJsonObject
            text(user, "first_name")?.let { first ->
                account.fullName = listOfNotNull(first, text(user, "last_name")).filter { it.isNotBlank() }.joinToString(" ")
            }
        }
        return backend.json(person(account))
    }

    private fun text(json: JsonObject?, key: String) = json?.get(key)?.takeUnless { it.isJsonNull }?.asString

    /** A member who signed in with Google or Facebook takes an e-mail and a password of their own. */
    private fun migrate(request: RecordedRequest): MockResponse {
        val account = account(request) ?: return backend.error(401, "Não autorizado.")
        val body = backend.body(request)
        val email = text(body, "email").orEmpty()
        val password = text(body, "password").orEmpty()
        return when {
            email.isBlank() || password.isBlank() -> backend.error(400, "Informe e-mail e senha.")
            accounts.any { it !== account && it.email.equals(email, ignoreCase = true) } ->
                backend.error(400, "Este e-mail já está cadastrado.")
            else -> {
                account.email = email
                account.password = password
                backend.json(person(account))
            }
        }
    }

    private fun login(request: RecordedRequest): MockResponse {
        val body = backend.body(request)
        val account = accounts.find { it.email.equals(body["login"]?.asString, ignoreCase = true) }
        return when {
            account == null || account.password != body["password"]?.asString ->
                backend.error(401, "E-mail ou senha inválidos.")
            account.pendingPayment -> backend.error(402, "Há um pagamento pendente nesta conta.")
            else -> backend.json(mapOf("success" to true, "user" to person(account), "authorization" to account.token))
        }
    }
}
