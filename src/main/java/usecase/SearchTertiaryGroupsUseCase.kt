/*
 * Searches tertiary groups through the report repository, passing the text and the nullable page
 * metadata unchanged.
 */
package usecase

import repositories.ReportRepository
import response.PageMeta

/** Searches the groups (tertiary groups) by name or address, page after page. */
class SearchTertiaryGroupsUseCase(private val reportRepository: ReportRepository) {
    suspend operator fun invoke(input: String, pageMeta: PageMeta?) = reportRepository.searchTertiaryGroups(input, pageMeta)
}
