/*
 * Three separate callbacks, one per outcome, so an implementer handles each on its own.
 */
package br.com.velrerix.presentation.utils.management.download_file

/** Told when a saved file is done (and opened), has failed, or is deleted. */
interface DownloadFileManagementListener {
    fun onDownloadFinished()

    fun onDownloadFailed()

    fun onDownloadDeleted()
}
