// Stand-in for the church's REST backend: the kids ministry (the members' kids and their guardians, the
// classrooms, reservations, check-ins at the reception or at a label printer, checkouts, notifications).
package backend

import backend.AccountRoutes.Account
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.Period
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class KidsRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Guardian(
        val id: Int,
        var fullName: String,
        var kinship: String?,
        var cpf: String?,
        var email: String?,
        var cellphone: String?,
        /** The account of the member this guardian is; null for a visitor. */
        val member: Account?,
        var isMain: Boolean = false,
    )

    class Kid(val id: Int, var fields: JsonObject, val relatives: MutableList<Guardian> = mutableListOf()) {
        val birthdate: LocalDate? get() = fields["birthdate"]?.takeUnless { it.isJsonNull }?.asString?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val age: Int get() = birthdate?.let { Period.between(it, LocalDate.now()).years } ?: 0
        val uri get() = "/api/kids/$id/"
    }

    class Classroom(val id: Int, val title: String, val start: String, val end: String, val minAge: Int, val maxAge: Int) {
        val uri get() = "/api/kids/classrooms/$id/"
        val date get() = start.substring(0, 10)
    }

    class Stay(val id: Int, val kid: Kid, val classroom: Classroom)

    /** A check-in; code is what its QR code shows, out whether the kid was checked out. */
    class CheckIn(val id: Int, val kid: Kid, val classroom: Classroom, val code: String, val printed: Boolean, var out: Boolean = false)

    val kids = mutableListOf<Kid>()
    val classrooms = mutableListOf<Classroom>()
    val reservations = mutableListOf<Stay>()
    val checkIns = mutableListOf<CheckIn>()
    val notifications = mutableMapOf<Int, MutableList<Map<String, Any?>>>()

    /** The codes of the label printers at the reception. */
    val printers = mutableSetOf<String>()
    var authorizedChildren = false
    var useModuleWithPrinter = false
    private var nextId = 1

    fun addClassroom(title: String, start: String, end: String, minAge: Int, maxAge: Int) =
        Classroom(nextId++, title, start, end, minAge, maxAge).also { classrooms += it }

    /** A kid of the account, which is its main guardian. */
    fun addKid(account: Account, fullName: String, birthdate: String, nickname: String? = null): Kid {
        val fields = JsonObject().apply {
            addProperty("full_name", fullName)
            addProperty("birthdate", birthdate)
            addProperty("nickname", nickname)
            addProperty("gender", "FEMALE")
            addProperty("show_photo", true)
        }
        return Kid(nextId++, fields).also {
            it.relatives += Guardian(nextId++, account.fullName, "MOTHER", account.cpf, account.email, null, account, isMain = true)
            kids += it
        }
    }

    fun addNotification(account: Account, title: String, description: String, date: String, authorization: String = "NONE") {
        notifications.getOrPut(account.id) { mutableListOf() } +=
            mapOf("title" to title, "description" to description, "date" to date, "authorization" to authorization, "category" to "KDA")
    }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        if (!path.startsWith("/api/kids/")) return null
        val account = backend.accounts.accounts.find { it.token == request.getHeader("Authorization") }
            ?: return backend.error(401, "Não autorizado.")
        val parts = path.removePrefix("/api/kids/").trim('/').split('/').filter { it.isNotEmpty() }
        val url = request.requestUrl!!
        val limit = url.queryParameter("limit")?.toInt() ?: 20
        val offset = url.queryParameter("offset")?.toInt() ?: 0
        val date = url.queryParameter("date").orEmpty()
        val post = request.method == "POST"
        return when {
            parts.isEmpty() && post -> createKid(account, backend.body(request))
            parts.isEmpty() -> page(kidsOf(account).map { kid(it, account) }, limit, offset)
            parts == listOf("config") -> backend.json(mapOf("data" to mapOf("check_in_check_out_authorized_children" to authorizedChildren, "use_module_with_printer" to useModuleWithPrinter)))
            parts == listOf("notifications") -> page(notifications[account.id].orEmpty(), limit, offset)
            parts == listOf("classrooms", "available") -> page(kidsOf(account).map { kid(it, account, date) }, 100, 0)
            parts == listOf("reservations") && post -> reserve(account, backend.body(request))
            parts == listOf("reservations") -> page(reservations.filter { it.kid in kidsOf(account) && (date.isEmpty() || it.classroom.date == date) }.map { stay(it, account) }, limit, offset)
            parts == listOf("reservations", "cancel") -> cancel(account, backend.body(request))
            parts == listOf("checkin") -> checkIn(account, backend.body(request))
            parts == listOf("checkout") && post -> checkout(account, backend.body(request))
            parts == listOf("checkout") -> page(checkIns.filter { !it.out && it.kid in kidsOf(account) && it.classroom.date == date }.map { stay(Stay(it.id, it.kid, it.classroom), account) }, limit, offset)
            parts.size == 2 && parts[0] == "relatives" -> patchGuardian(account, parts[1].toInt(), backend.body(request))
            else -> {
                val kid = kidsOf(account).find { it.id == parts[0].toIntOrNull() } ?: return backend.error(404, "Criança não encontrada.")
                when (parts.drop(1)) {
                    emptyList<String>() -> if (request.method == "PATCH") patchKid(kid, account, backend.body(request))
                    else backend.json(mapOf("data" to kid(kid, account)))
                    listOf("relatives") -> addGuardian(kid, backend.body(request))
                    listOf("relatives", "delete") -> removeGuardian(kid, backend.body(request))
                    listOf("relatives", "main") -> defineMain(kid, backend.body(request))
                    else -> null
                }
            }
        }
    }

    private fun kidsOf(account: Account) = kids.filter { kid -> kid.relatives.any { it.member == account } }

    private fun page(objects: List<Any?>, limit: Int, offset: Int) = backend.json(
        mapOf("data" to mapOf("objects" to objects.drop(offset).take(limit), "meta" to mapOf("limit" to limit, "offset" to offset, "total_count" to objects.size)))
    )

    private fun guardian(guardian: Guardian, account: Account) = mapOf(
        "id" to guardian.id, "full_name" to guardian.fullName, "kinship" to guardian.kinship, "cpf" to guardian.cpf,
        "email" to guardian.email, "cellphone" to guardian.cellphone, "is_main" to guardian.isMain,
        "resource_uri" to "/api/kids/relatives/${guardian.id}/",
        "member" to guardian.member?.let { mapOf("resource_uri" to "/api/member/${it.id}/") },
        "is_this_member_actual_user" to (guardian.member == account),
    )

    private fun classroom(classroom: Classroom) = mapOf(
        "id" to classroom.id, "title" to classroom.title, "start_date" to classroom.start, "end_date" to classroom.end,
        "min_age" to classroom.minAge, "max_age" to classroom.maxAge, "resource_uri" to classroom.uri,
    )

    /** The kid; with a date, also the classrooms for its age that day and those booked for it. */
    private fun kid(kid: Kid, account: Account, date: String? = null): Map<String, Any?> {
        val fields = backend.gson.fromJson(kid.fields, Map::class.java).mapKeys { it.key as String }
        val extra = mutableMapOf<String, Any?>(
            "id" to kid.id, "age" to kid.age, "resource_uri" to kid.uri,
            "relatives" to kid.relatives.map { guardian(it, account) },
            "classroom_history" to checkIns.filter { it.kid == kid }.map {
                mapOf("classroom" to it.classroom.title, "check_in" to it.classroom.start, "check_out" to it.classroom.end)
            },
        )
        if (date != null) {
            extra["available_classrooms"] = classrooms.filter { it.date == date && kid.age in it.minAge..it.maxAge }.map(::classroom)
            extra["booked_classrooms"] = reservations.filter { it.kid == kid && it.classroom.date == date }.map { classroom(it.classroom) }
        }
        return fields + extra
    }

    private fun stay(stay: Stay, account: Account) = mapOf("id" to stay.id, "child" to kid(stay.kid, account), "classroom" to classroom(stay.classroom))

    private fun invalidKid(fields: JsonObject): String? {
        val name = fields["full_name"]?.takeUnless { it.isJsonNull }?.asString
        val birthdate = fields["birthdate"]?.takeUnless { it.isJsonNull }?.asString
        return when {
            name.isNullOrBlank() -> "Informe o nome da criança."
            birthdate == null || runCatching { LocalDate.parse(birthdate) }.getOrNull()?.isAfter(LocalDate.now()) != false ->
                "Data de nascimento inválida."
            else -> null
        }
    }

    private fun createKid(account: Account, body: JsonObject): MockResponse {
        invalidKid(body)?.let { return backend.error(400, it) }
        val relatives = body.getAsJsonArray("relatives")
        val kid = Kid(nextId++, body.deepCopy().apply { remove("relatives"); remove("id") })
        // The member registering the kid is its main guardian.
        val main = relatives?.firstOrNull()?.asJsonObject
        fun field(name: String) = main?.get(name)?.takeUnless { it.isJsonNull }?.asString
        kid.relatives += Guardian(nextId++, account.fullName, field("kinship"), account.cpf, account.email, field("cellphone"), account, isMain = true)
        kids += kid
        return backend.json(kid(kid, account), 201)
    }

    private fun patchKid(kid: Kid, account: Account, body: JsonObject): MockResponse {
        val fields = kid.fields.deepCopy().apply { body.entrySet().filter { it.key != "relatives" && it.key != "id" }.forEach { add(it.key, it.value) } }
        invalidKid(fields)?.let { return backend.error(400, it) }
        kid.fields = fields
        return backend.json(kid(kid, account))
    }

    private fun addGuardian(kid: Kid, body: JsonObject): MockResponse {
        val fields = body.getAsJsonArray("relatives")?.firstOrNull()?.asJsonObject ?: return backend.error(400, "Informe o responsável.")
        fun field(name: String) = fields[name]?.takeUnless { it.isJsonNull }?.asString
        val name = field("full_name")
        if (name.isNullOrBlank()) return backend.error(400, "Informe o nome do responsável.")
        if (field("cpf") != null && kid.relatives.any { it.cpf == field("cpf") }) return backend.error(400, "Este responsável já está vinculado à criança.")
        val guardian = Guardian(nextId++, name, field("kinship"), field("cpf"), field("email"), field("cellphone"), null)
        kid.relatives += guardian
        return backend.json(guardian(guardian, kid.relatives.first().member!!), 201)
    }

    private fun relative(kid: Kid, body: JsonObject) = kid.relatives.find { it.id == body["relative_id"]?.takeUnless { it.isJsonNull }?.asInt }

    private fun removeGuardian(kid: Kid, body: JsonObject): MockResponse {
        val guardian = relative(kid, body) ?: return backend.error(404, "Responsável não encontrado.")
        if (guardian.isMain) return backend.error(400, "O responsável principal não pode ser desvinculado.")
        kid.relatives -= guardian
        return MockResponse().setResponseCode(204)
    }

    private fun defineMain(kid: Kid, body: JsonObject): MockResponse {
        val guardian = relative(kid, body) ?: return backend.error(404, "Responsável não encontrado.")
        kid.relatives.forEach { it.isMain = it == guardian }
        return backend.json(guardian(guardian, kid.relatives.first().member ?: guardian.member!!))
    }

    private fun patchGuardian(account: Account, id: Int, body: JsonObject): MockResponse {
        val guardian = kidsOf(account).flatMap { it.relatives }.find { it.id == id } ?: return backend.error(404, "Responsável não encontrado.")
        fun field(name: String) = body[name]?.takeUnless { it.isJsonNull }?.asString
        if (field("full_name").isNullOrBlank()) return backend.error(400, "Informe o nome do responsável.")
        guardian.fullName = field("full_name")!!
        guardian.kinship = field("kinship")
        guardian.cpf = field("cpf")
        guardian.email = field("email")
        guardian.cellphone = field("cellphone")
        return backend.json(guardian(guardian, account))
    }

    /** The kids and classrooms of a request's list, or why one of them can't be had. */
    private fun pairs(account: Account, items: List<JsonObject>): Pair<List<Pair<Kid, Classroom>>, String?> {
        val pairs = items.map { item ->
            val kid = kidsOf(account).find { it.uri == item["kid"].asString } ?: return emptyList<Pair<Kid, Classroom>>() to "Criança não encontrada."
            val classroom = classrooms.find { it.uri == item["classroom"].asString } ?: return emptyList<Pair<Kid, Classroom>>() to "Sala não encontrada."
            kid to classroom
        }
        return if (pairs.isEmpty()) pairs to "Nenhuma criança escolhida." else pairs to null
    }

    private fun code() = "KIDS-" + (1000 + nextId++)

    private fun reserve(account: Account, body: JsonObject): MockResponse {
        val (pairs, error) = pairs(account, body.getAsJsonArray("reservations").map { it.asJsonObject })
        error?.let { return backend.error(400, it) }
        pairs.forEach { (kid, classroom) ->
            if (kid.age !in classroom.minAge..classroom.maxAge) return backend.error(400, "A sala não é da idade de ${kid.fields["full_name"].asString}.")
            if (reservations.any { it.kid == kid && it.classroom.date == classroom.date }) return backend.error(400, "${kid.fields["full_name"].asString} já tem reserva nesta data.")
        }
        pairs.forEach { (kid, classroom) -> reservations += Stay(nextId++, kid, classroom) }
        return backend.json(mapOf("code" to code()), 201)
    }

    private fun cancel(account: Account, body: JsonObject): MockResponse {
        val ids = body.getAsJsonArray("reservations").map { it.asInt }
        val mine = reservations.filter { it.id in ids && it.kid in kidsOf(account) }
        if (mine.size != ids.size) return backend.error(404, "Reserva não encontrada.")
        reservations -= mine.toSet()
        return MockResponse().setResponseCode(204)
    }

    /** At a printer (its code as the event node) the kids are checked in at once; else at the reception, by the QR code. */
    private fun checkIn(account: Account, body: JsonObject): MockResponse {
        val printer = body["event_node_id"]?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        if (printer.isNotEmpty() && printer !in printers) return backend.error(400, "Impressora não encontrada.")
        val (pairs, error) = pairs(account, body.getAsJsonArray("check_in").map { it.asJsonObject })
        error?.let { return backend.error(400, it) }
        pairs.forEach { (kid, _) ->
            if (checkIns.any { it.kid == kid && !it.out }) return backend.error(400, "${kid.fields["full_name"].asString} já está em uma sala.")
        }
        val code = code()
        pairs.forEach { (kid, classroom) -> checkIns += CheckIn(nextId++, kid, classroom, code, printed = printer.isNotEmpty()) }
        return backend.json(mapOf("code" to code, "checked_in" to printer.isNotEmpty()), 201)
    }

    private fun checkout(account: Account, body: JsonObject): MockResponse {
        val (pairs, error) = pairs(account, body.getAsJsonArray("checkout").map { it.asJsonObject })
        error?.let { return backend.error(400, it) }
        val stays = pairs.map { (kid, classroom) ->
            checkIns.find { it.kid == kid && it.classroom == classroom && !it.out }
                ?: return backend.error(400, "${kid.fields["full_name"].asString} não está na sala.")
        }
        stays.forEach { it.out = true }
        return backend.json(mapOf("code" to code()), 201)
    }
}
