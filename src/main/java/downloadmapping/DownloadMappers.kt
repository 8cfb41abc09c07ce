/*
 * Converts download API responses to domain models: files, categories and folders map on their
 * own, and a folder's content page combines the folder mapper, the file mapper and a page meta
 * with fallbacks.
 */
package downloadmapping

import br.com.velrerix.data.network.model.download.DownloadCategoryResponse
import br.com.velrerix.data.network.model.download.DownloadFolderContentResponse
import br.com.velrerix.data.network.model.download.DownloadFolderResponse
import br.com.velrerix.data.network.model.download.DownloadResponse
import br.com.velrerix.domain.model.base.PageMeta
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadCategory
import br.com.velrerix.domain.model.download.DownloadFolderContent
import br.com.velrerix.domain.model.download.DownloadFolderHome
import br.com.velrerix.domain.model.download.DownloadSubscription
import br.com.velrerix.domain.model.download.DownloadType
import mapping.Mapper

class DownloadResponseToEntityMapper : Mapper<DownloadResponse, Download> {
    /**
     * The type is LINK only when the string equals that enum's name; anything else, null included,
     * becomes FILE. Null lists become empty, and a null subscription name becomes empty text.
     */
    override fun map(input: DownloadResponse) = Download(
        id = input.id,
        title = input.title,
        description = input.description,
        url = input.file,
        type = if (input.type == DownloadType.LINK.name) DownloadType.LINK else DownloadType.FILE,
        downloadsCount = input.downloadsCount,
        categories = input.categories.orEmpty(),
        subscriptionsList = input.subscriptions.orEmpty().map { DownloadSubscription(it.id, it.name.orEmpty(), it.remaining) }
    )
}

class DownloadCategoryResponseToEntityMapper : Mapper<DownloadCategoryResponse, DownloadCategory> {
    /**
     * A null name becomes empty text.
     */
    override fun map(input: DownloadCategoryResponse) = DownloadCategory(input.id, input.name.orEmpty())
}

class DownloadFolderResponseToEntityMapper : Mapper<DownloadFolderResponse, DownloadFolderHome> {
    override fun map(input: DownloadFolderResponse) = DownloadFolderHome(input.id, input.name.orEmpty())

    /**
     * Maps a list in order, one folder for each response.
     */
    fun mapList(input: List<DownloadFolderResponse>) = input.map(::map)
}

/** A folder's page, placed by the backend's meta (a page without meta is the whole folder). */
class DownloadFolderContentResponseToEntityMapper(
    private val folderMapper: DownloadFolderResponseToEntityMapper,
    private val downloadMapper: Mapper<DownloadResponse, Download>
) : Mapper<DownloadFolderContentResponse, DownloadFolderContent> {
    override fun map(input: DownloadFolderContentResponse): DownloadFolderContent {
        // Null objects or folders count as none.
        val files = input.objects.orEmpty().map(downloadMapper::map)
        val meta = input.meta
        // Example: 3 files and no meta give limit 3, next null, offset 0 and total 3; a meta's own
        // values win when present.
        return DownloadFolderContent(
            PageMeta(meta?.limit?.toLong() ?: files.size.toLong(), meta?.next, meta?.offset?.toLong() ?: 0, meta?.totalCount?.toLong() ?: files.size.toLong()),
            folderMapper.mapList(input.folders.orEmpty()),
            files
        )
    }
}
