/*
 * Every call returns a Flow for the caller to collect; the list calls page by limit and offset,
 * and their nullable search, category and folder arguments may be left null.
 */
package repositories

import br.com.velrerix.domain.model.base.PagedList
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.download.DownloadFolderContent
import kotlinx.coroutines.flow.Flow

/** The church's files: folders with their files, search by words and categories, and the count of each download. */
interface DownloadRepository {
    /**
     * Counts a download, passing whether to check plans and which plan, and emits the resulting
     * Download.
     */
    fun postDownloadCountFlow(downloadId: Int, verifyPlans: Boolean, planId: Int?): Flow<Download>

    fun getDownloadListFlow(limit: Int, offset: Int, search: String?, categoriesFilter: List<Int>?, folderPath: String?): Flow<PagedList<Download>>

    fun getDownloadCategoriesFlow(limit: Int?, offset: Int?): Flow<PagedList<DownloadCategory>>

    fun getDownloadFlow(downloadId: Int): Flow<Download>

    fun getDownloadHome(limit: Int, offset: Int, folderId: Long?, categoriesFilter: List<Int>?): Flow<DownloadFolderContent>
}
