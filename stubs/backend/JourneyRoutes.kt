// Stand-in for the church's REST backend: journey trails (their stages and steps), the plans members start on them
// and each member's progress, step by step.
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class JourneyRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Step(val id: Long, val name: String, val description: String?)
    class Stage(val id: Long, val name: String, val responsible: String?, val steps: List<Step>)
    class Trail(val id: Long, val name: String, val description: String, val inOrder: Boolean, val stages: List<Stage>) {
        val resourceUri = "/api/journey/trail/$id/"
    }

    class PlanStep(val id: Long, val step: Step) {
        var done = false
    }

    class PlanStage(val id: Long, val stage: Stage, val steps: List<PlanStep>) {
        val completed get() = steps.all { it.done }
    }

    class Plan(val id: Long, val account: AccountRoutes.Account, val trail: Trail, val stages: List<PlanStage>) {
        val startedAt = Date()
        var lastProgressAt = startedAt
        var completedAt: Date? = null
        var abandonedAt: Date? = null
    }

    val trails = mutableListOf<Trail>()
    val plans = mutableListOf<Plan>()
    private var lastId = 0L

    /** A trail with its stages, each a name and the names of its steps. */
    fun addTrail(name: String, description: String, stages: List<Pair<String, List<String>>>, inOrder: Boolean = false, responsible: String? = null) =
        Trail(++lastId, name, description, inOrder, stages.map { (stage, steps) ->
            Stage(++lastId, stage, responsible, steps.map { Step(++lastId, it, "Sobre: $it") })
        }).also { trails += it }

    fun startPlan(account: AccountRoutes.Account, trail: Trail) =
        Plan(++lastId, account, trail, trail.stages.map { stage -> PlanStage(++lastId, stage, stage.steps.map { PlanStep(++lastId, it) }) })
            .also { plans += it }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        if (!path.startsWith("/api/journey/")) return null
        val account = backend.accounts.accounts.find { it.token == request.getHeader("Authorization") }
            ?: return backend.error(401, "Não autorizado.")
        val id = Regex("/(\\d+)/$").find(path)?.groupValues?.get(1)?.toLong()
        val own = plans.filter { it.account == account }
        return when {
            path == "/api/journey/trail/" -> backend.json(mapOf("objects" to trails.map(::available)))
            path == "/api/journey/member-trail/" && request.method == "POST" -> start(account, backend.body(request)["trail"]?.asString)
            path == "/api/journey/member-trail/" -> backend.json(own.filter { it.abandonedAt == null }.map(::plan))
            path.startsWith("/api/journey/member-trail/") -> {
                val plan = own.find { it.id == id } ?: return backend.error(404, "Trilha não encontrada.")
                if (request.method == "PATCH" && backend.body(request)["has_abandoned"]?.asBoolean == true) plan.abandonedAt = Date()
                backend.json(plan(plan))
            }
            path.startsWith("/api/journey/step-connection/") && request.method == "PATCH" -> {
                val plan = own.find { plan -> plan.stages.any { stage -> stage.steps.any { it.id == id } } }
                    ?: return backend.error(404, "Passo não encontrado.")
                if (plan.abandonedAt != null) return backend.error(400, "Esta trilha foi abandonada.")
                plan.stages.flatMap { it.steps }.first { it.id == id }.done = backend.body(request)["is_completed"].asBoolean
                plan.lastProgressAt = Date()
                plan.completedAt = if (plan.stages.all { it.completed }) plan.lastProgressAt else null
                backend.json(mapOf("id" to id))
            }
            else -> null
        }
    }

    private fun start(account: AccountRoutes.Account, resourceUri: String?): MockResponse {
        val trail = trails.find { it.resourceUri == resourceUri } ?: return backend.error(400, "Trilha não encontrada.")
        if (plans.any { it.account == account && it.trail == trail && it.abandonedAt == null }) {
            return backend.error(400, "Você já segue esta trilha.")
        }
        return backend.json(plan(startPlan(account, trail)), 201)
    }

    private fun available(trail: Trail) = mapOf(
        "id" to trail.id, "name" to trail.name, "description" to trail.description, "resource_uri" to trail.resourceUri,
        "thumbnail" to null, "total_stages" to trail.stages.size, "regional" to null, "subgroup" to null, "tertiarygroup" to null,
    )

    private fun percentage(done: Int, total: Int) = if (total == 0) 0 else done * 100 / total

    private fun time(date: Date?) = date?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(it) }

    private fun plan(plan: Plan) = mapOf(
        "id" to plan.id,
        "name" to plan.trail.name,
        "resource_uri" to "/api/journey/member-trail/${plan.id}/",
        "member" to "/api/member/${plan.account.id}/",
        "member_name" to plan.account.fullName,
        "trail" to mapOf(
            "id" to plan.trail.id, "name" to plan.trail.name, "in_order" to plan.trail.inOrder,
            "resource_uri" to plan.trail.resourceUri, "thumbnail" to null,
        ),
        "completion_percentage" to percentage(plan.stages.count { it.completed }, plan.stages.size),
        "is_completed" to (plan.completedAt != null),
        "has_abandoned" to (plan.abandonedAt != null),
        "time_of_start" to time(plan.startedAt),
        "time_of_completion" to time(plan.completedAt),
        "time_of_abandon" to time(plan.abandonedAt),
        "stage_connections" to plan.stages.map { stage ->
            mapOf(
                "id" to stage.id,
                "name" to stage.stage.name,
                "responsible" to stage.stage.responsible?.let { mapOf("id" to stage.stage.id, "name" to it, "resource_uri" to "") },
                "is_completed" to stage.completed,
                "completion_percentage" to percentage(stage.steps.count { it.done }, stage.steps.size),
                "abandonment_days" to if (stage.completed) 0 else TimeUnit.MILLISECONDS.toDays(Date().time - plan.lastProgressAt.time),
                "visible" to true,
                "step_connections" to stage.steps.map {
                    mapOf("id" to it.id, "name" to it.step.name, "description" to it.step.description, "is_completed" to it.done)
                },
            )
        },
    )
}
