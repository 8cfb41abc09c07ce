package repositories

import br.com.velrerix.common.model.Result
import response.PageMeta
import response.TertiaryGroupSearchResponse

/** The groups (tertiary groups) members can belong to. */
interface ReportRepository {
    /** The page after [after] (the first without it) of the groups whose name or address holds [term]. */
    suspend fun searchTertiaryGroups(term: String, after: PageMeta?): Result<TertiaryGroupSearchResponse>
}
