/*
 * Thin use cases over DownloadRepository for the download screens: a folder's home page, a
 * searched list, categories, a download's detail and its count. Each passes its arguments straight
 * through and returns the repository's result unchanged, with no caching or transformation.
 */
package br.com.velrerix.domain.usecase.download

import repositories.DownloadRepository

/** A page of a folder (the root when folderId is null): its sub-folders and files. */
class DownloadHomeFlowUseCase(private val downloadRepository: DownloadRepository) {
    operator fun invoke(limit: Int, offset: Int, folderId: Long?, categories: List<Int>?) =
        downloadRepository.getDownloadHome(limit, offset, folderId, categories)

    /**
     * Same call as invoke, for callers that use the named method.
     */
    fun execute(limit: Int, offset: Int, folderId: Long?, categories: List<Int>?) = invoke(limit, offset, folderId, categories)
}

/**
 * A page of downloads filtered by search text, categories and folder path, with limit and offset
 * paging it.
 */
class ListDownloadsFlowUseCase(private val downloadRepository: DownloadRepository) {
    operator fun invoke(limit: Int, offset: Int, search: String?, categories: List<Int>?, folderPath: String?) =
        downloadRepository.getDownloadListFlow(limit, offset, search, categories, folderPath)
}

/**
 * The download categories; the nullable limit and offset are passed on as given.
 */
class ListCategoriesFlowUseCase(private val downloadRepository: DownloadRepository) {
    operator fun invoke(limit: Int?, offset: Int?) = downloadRepository.getDownloadCategoriesFlow(limit, offset)
}

/** Counts a download; with verifyPlans a plan-limited file answers with the plans that unlock it, planId spends one. */
class CountDownloadFlowUseCase(private val downloadRepository: DownloadRepository) {
    operator fun invoke(downloadId: Int, verifyPlans: Boolean, planId: Int? = null) =
        downloadRepository.postDownloadCountFlow(downloadId, verifyPlans, planId)
}

/**
 * One download's detail, looked up by its id.
 */
class DownloadDetailFlowUseCase(private val downloadRepository: DownloadRepository) {
    operator fun invoke(downloadId: Int) = downloadRepository.getDownloadFlow(downloadId)
}
