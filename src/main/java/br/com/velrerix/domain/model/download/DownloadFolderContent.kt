/*
 * One page of a folder listing: the page's metadata with its sub-folders and files, where items
 * simply returns files.
 */
package br.com.velrerix.domain.model.download

import br.com.velrerix.domain.model.base.PageMeta

/** A page of a folder: its sub-folders and its files (the items of the page). */
data class DownloadFolderContent(
    val pageMeta: PageMeta,
    val folders: List<DownloadFolderHome>,
    val files: List<Download>
) {
    val items: List<Download> get() = files
}
