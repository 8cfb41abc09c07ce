package br.com.velrerix.presentation.utils.management.download_file

/** Told when a saved file is done (and opened) or deleted. */
interface DownloadFileManagementListener {
    fun onDownloadFinished()

    fun onDownloadDeleted()
}
