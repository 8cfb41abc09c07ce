// Stand-in for the church's REST backend: the church's files (folders, files, categories), the count of each download
// and the members' plans, each allowing a number of downloads of the files kept for plans.
package backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Routes each path under api/download by its segments. The bare path pages files by categories and
 * search; category pages the categories; folder/content gives a folder's or the root's files, with
 * its sub-folders on the first page; folder lists every folder; and a segment that matches a file
 * id gives that file or, by POST to count, counts a download. Paging uses limit and offset, and a
 * missing or zero limit means all items: for 5 items, limit 2 and offset 2 give items 3 and 4,
 * with the next offset 4. Counting finds the caller by its exact Authorization token. For a file
 * kept for plans, it either spends one of a plan's downloads or, when verify_plans is true, lists
 * the caller's plans that have downloads left.
 */
class DownloadRoutes(private val backend: ChurchBackend) : ChurchBackend.Routes {
    class Folder(val id: Int, val name: String, val parentId: Int?)

    class Category(val id: Int, val name: String)

    class File(
        val id: Int,
        val folderId: Int?,
        val title: String,
        val description: String?,
        val url: String,
        val type: String,
        val categories: List<Int>,
        val forPlans: Boolean,
        var count: Int = 0
    )

    /** A member's plan: the downloads of files kept for plans that it allows, and those used. */
    class Plan(val id: Int, val accountId: Int, val name: String, val limit: Int, var used: Int = 0) {
        val remaining get() = limit - used
    }

    val folders = mutableListOf<Folder>()
    val categories = mutableListOf<Category>()
    val files = mutableListOf<File>()
    val plans = mutableListOf<Plan>()

    fun folder(name: String, parent: Folder? = null) = Folder(folders.size + 1, name, parent?.id).also { folders += it }

    fun category(name: String) = Category(categories.size + 1, name).also { categories += it }

    fun file(
        title: String,
        folder: Folder? = null,
        description: String? = null,
        categories: List<Category> = emptyList(),
        url: String = "https://arquivos.igreja.local/${title.lowercase().replace(' ', '-')}.pdf",
        type: String = "FILE",
        forPlans: Boolean = false
    ) = File(files.size + 1, folder?.id, title, description, url, type, categories.map { it.id }, forPlans).also { files += it }

    fun plan(account: AccountRoutes.Account, name: String, limit: Int) =
        Plan(plans.size + 1, account.id, name, limit).also { plans += it }

    override fun handle(request: RecordedRequest, path: String): MockResponse? {
        val parts = path.trim('/').split('/')
        if (parts.size < 2 || parts[0] != "api" || parts[1] != "download") return null
        val query = { name: String -> request.requestUrl!!.queryParameter(name) }
        val wanted = query("categories")?.split(',')?.mapNotNull { it.toIntOrNull() }
        val inCategories = { file: File -> wanted == null || file.categories.any { it in wanted } }
        return when {
            parts.size == 2 -> page(request, files.filter { file ->
                inCategories(file) && query("search").let { words ->
                    words == null || listOfNotNull(file.title, file.description).any { it.contains(words, ignoreCase = true) }
                }
            }.map(::fileJson))
            parts[2] == "category" -> page(request, categories.map { mapOf("id" to it.id, "name" to it.name) })
            parts[2] == "folder" && parts.getOrNull(3) == "content" -> folderContent(request, query("folder")?.toIntOrNull(), inCategories)
            parts[2] == "folder" -> backend.json(folders.map(::folderJson))
            else -> {
                val file = files.find { it.id.toString() == parts[2] } ?: return backend.error(404, "Arquivo não encontrado.")
                when (parts.getOrNull(3)) {
                    null -> backend.json(fileJson(file))
                    "count" -> if (request.method == "POST") count(request, file, query) else null
                    else -> null
                }
            }
        }
    }

    private fun folderJson(folder: Folder) = mapOf("id" to folder.id, "name" to folder.name)

    fun fileJson(file: File) = mapOf(
        "id" to file.id, "title" to file.title, "description" to file.description, "file" to file.url, "type" to file.type,
        "downloads_count" to file.count, "categories" to file.categories
    )

    /** The sub-folders (on the first page) and a page of the files of a folder, or of the root. */
    private fun folderContent(request: RecordedRequest, folderId: Int?, inCategories: (File) -> Boolean): MockResponse {
        val content = files.filter { it.folderId == folderId && inCategories(it) }
        val (meta, items) = paged(request, content.map(::fileJson))
        val subFolders = if (meta["offset"] == 0) folders.filter { it.parentId == folderId }.map(::folderJson) else emptyList()
        return backend.json(mapOf("meta" to meta, "folders" to subFolders, "objects" to items))
    }

    /**
     * Counts a member's download. A file kept for plans needs a plan with downloads left: with "plan" it spends one of
     * that plan's; without, "verify_plans" answers with the member's plans that have downloads left.
     */
    private fun count(request: RecordedRequest, file: File, query: (String) -> String?): MockResponse {
        val account = backend.accounts.accounts.find { it.token == request.getHeader("Authorization") }
            ?: return backend.error(401, "Faça login para baixar arquivos.")
        if (file.forPlans) {
            val memberPlans = plans.filter { it.accountId == account.id }
            val planId = query("plan")?.toIntOrNull()
            if (planId != null) {
                val plan = memberPlans.find { it.id == planId } ?: return backend.error(404, "Plano não encontrado.")
                if (plan.remaining <= 0) return backend.error(402, "O plano ${plan.name} não tem mais downloads.")
                plan.used++
            } else {
                val open = memberPlans.filter { it.remaining > 0 }
                if (open.isEmpty() || query("verify_plans") != "true") return backend.error(402, "Seus planos não têm mais downloads.")
                return backend.json(mapOf("id" to file.id, "subscriptions" to open.map { mapOf("id" to it.id, "name" to it.name, "remaining" to it.remaining) }))
            }
        }
        file.count++
        return backend.json(fileJson(file))
    }

    private fun page(request: RecordedRequest, items: List<Any>): MockResponse {
        val (meta, objects) = paged(request, items)
        return backend.json(mapOf("meta" to meta, "objects" to objects))
    }

    /** The meta and items of a page by "limit" and "offset" (limit 0 or none: all of it). */
    private fun paged(request: RecordedRequest, items: List<Any>): Pair<Map<String, Any?>, List<Any>> {
        val limit = request.requestUrl!!.queryParameter("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: items.size
        val offset = request.requestUrl!!.queryParameter("offset")?.toIntOrNull() ?: 0
        val next = if (offset + limit < items.size) "?limit=$limit&offset=${offset + limit}" else null
        return mapOf("limit" to limit, "offset" to offset, "next" to next, "total_count" to items.size) to items.drop(offset).take(limit)
    }
}
