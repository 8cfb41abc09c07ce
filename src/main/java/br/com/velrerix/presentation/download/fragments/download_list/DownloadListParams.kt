package br.com.velrerix.presentation.download.fragments.download_list

/** What a download list shows, whether it asks for its items itself (GET) or receives them, and its filters. */
data class DownloadListParams(
    val type: DownloadListType,
    val from: DownloadListFrom,
    val hasCategories: Boolean,
    val folderId: Long? = null
) {
    /** A list of its own loads its first page at once; a search waits for its words. */
    fun loadItemsOnStart() = type != DownloadListType.SEARCH_LIST

    /** The files of the home or of a folder come with the folder's page, and so do their next pages. */
    fun loadMoreItemsFromFolder() = type == DownloadListType.HOME_OR_FOLDER_RELATED_LIST
}
