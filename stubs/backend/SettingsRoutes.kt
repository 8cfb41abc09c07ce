// Stand-in for the church's REST backend: the member's settings (e-mail change with a token sent by e-mail, account
// deletion with its reasons, terms of use and their acceptance) and the messages sent to the app's support.
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class SettingsRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Term(val id: Int, val title: String, val content: String)

    /** An account deleted: its e-mail, the reason given and whether its data went too. */
    class Deletion(val email: String, val reason: Int?, val deleteData: Boolean)

    class SupportMessage(val email: String?, val subject: String, val message: String)

    /** The reasons for leaving that each group offers: id to description. */
    val reasons = mutableMapOf<Int, MutableMap<Int, String>>()
    val terms = mutableListOf<Term>()
    private val accepted = mutableMapOf<Int, MutableSet<Int>>()
    val deletions = mutableListOf<Deletion>()
    val supportMessages = mutableListOf<SupportMessage>()

    /** The e-mails the backend sent: address to the last token sent there. */
    val sentTokens = mutableMapOf<String, String>()
    private val pendingEmails = mutableMapOf<Int, String>()
    private var nextToken = 4711

    fun addReason(group: Int, description: String) {
        val groupReasons = reasons.getOrPut(group) { mutableMapOf() }
        groupReasons[reasons.values.sumOf { it.size } + 1] = description
    }

    fun addTerm(title: String, content: String) = Term(terms.size + 1, title, content).also { terms += it }

    fun acceptedTerms(account: AccountRoutes.Account): Set<Int> = accepted[account.id].orEmpty()

    override fun handle(request: RecordedRequest, path: String): MockResponse? = when {
        path == "/api/account/delete/reasons/" -> deleteReasons(request)
        path == "/api/account/delete/" && request.method == "POST" -> signedIn(request) { deleteAccount(request, it) }
        path == "/api/user/email/change/" && request.method == "POST" -> signedIn(request) { changeEmail(request, it) }
        path == "/api/user/email/validate/" && request.method == "POST" -> signedIn(request) { validateEmail(request, it) }
        path == "/api/terms-of-use/" -> signedIn(request) { termsOfUse(it) }
        path == "/api/terms-of-use/accept/" && request.method == "POST" -> signedIn(request) { acceptTerms(request, it) }
        path == "/api/contact/support/" && request.method == "POST" -> contactSupport(request)
        else -> null
    }

    private fun account(request: RecordedRequest) =
        backend.accounts.accounts.find { it.token == request.getHeader("Authorization") }

    private fun signedIn(request: RecordedRequest, answer: (AccountRoutes.Account) -> MockResponse) =
        account(request)?.let(answer) ?: backend.error(401, "Não autorizado.")

    private fun deleteReasons(request: RecordedRequest): MockResponse {
        val group = request.requestUrl!!.queryParameter("group")?.toIntOrNull()
        val objects = reasons[group].orEmpty().map { (id, description) -> mapOf("id" to id, "description" to description) }
        return backend.json(mapOf("objects" to objects))
    }

    private fun deleteAccount(request: RecordedRequest, account: AccountRoutes.Account): MockResponse {
        val body = backend.body(request)
        val reason = body["reason"]?.takeUnless { it.isJsonNull }?.asInt
        if (reason != null && reasons.values.none { reason in it }) return backend.error(400, "Motivo desconhecido.")
        backend.accounts.accounts.remove(account)
        deletions += Deletion(account.email, reason, body["delete_data"].asBoolean)
        return backend.json(emptyMap<String, Any>())
    }

    private fun changeEmail(request: RecordedRequest, account: AccountRoutes.Account): MockResponse {
        val email = backend.body(request)["email"].asString
        if (backend.accounts.accounts.any { it !== account && it.email.equals(email, ignoreCase = true) }) {
            return backend.error(400, "Este e-mail já está cadastrado.")
        }
        pendingEmails[account.id] = email
        sentTokens[email] = (nextToken++).toString()
        return backend.json(backend.accounts.person(account))
    }

    private fun validateEmail(request: RecordedRequest, account: AccountRoutes.Account): MockResponse {
        val email = pendingEmails[account.id]
        if (email == null || sentTokens[email] != backend.body(request)["token"].asString) {
            return backend.error(400, "Código inválido.")
        }
        pendingEmails.remove(account.id)
        account.email = email
        return backend.json(backend.accounts.person(account))
    }

    private fun termsOfUse(account: AccountRoutes.Account): MockResponse = backend.json(mapOf("terms_of_use" to terms.map {
        mapOf("id" to it.id, "title" to it.title, "content" to it.content, "accepted" to (it.id in acceptedTerms(account)))
    }))

    private fun acceptTerms(request: RecordedRequest, account: AccountRoutes.Account): MockResponse {
        val ids = backend.body(request)["terms"].asJsonArray.map { it.asInt }
        if (ids.any { id -> terms.none { it.id == id } }) return backend.error(400, "Termo desconhecido.")
        val memberTerms = accepted.getOrPut(account.id) { mutableSetOf() }.apply { addAll(ids) }
        return backend.json(mapOf("accepted" to memberTerms.sorted()))
    }

    private fun contactSupport(request: RecordedRequest): MockResponse {
        val body = backend.body(request)
        val subject = body["subject"]?.asString.orEmpty()
        val message = body["message"]?.asString.orEmpty()
        if (subject.isBlank() || message.isBlank()) return backend.error(400, "Informe o assunto e a mensagem.")
        supportMessages += SupportMessage(account(request)?.email, subject, message)
        return backend.json(mapOf("id" to supportMessages.size), 201)
    }
}
