/*
 * Holds the detail and the download count of one item as LiveData of Resource. Each is fed by
 * collecting a use-case flow that posts loading first, then success for each value, or error if
 * the flow throws. Loading starts in init and again on retry; counting starts from download().
 */
package br.com.velrerix.presentation.download.pages.download_detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.usecase.download.CountDownloadFlowUseCase
import br.com.velrerix.domain.usecase.download.DownloadDetailFlowUseCase
import common.RetryClickListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import resource.Resource
import settings.AppSettingsRepository

/** A church file: its detail, and its count when the member downloads it (the file, or the plans that unlock it). */
class DownloadDetailViewModel(
    private val downloadId: Int,
    var listener: DownloadDetailListener,
    private val downloadDetailFlowUseCase: DownloadDetailFlowUseCase,
    private val countDownloadFlowUseCase: CountDownloadFlowUseCase,
    private val appSettingsRepository: AppSettingsRepository
) : ViewModel(), RetryClickListener {
    val downloadResource = MutableLiveData<Resource<Download>>()
    val countResource = MutableLiveData<Resource<Download>>()

    init {
        fetchData()
    }

    /**
     * Each call starts a new collection. Values are posted, so observers see them on the main
     * thread after this returns.
     */
    fun fetchData() {
        viewModelScope.launch {
            downloadDetailFlowUseCase(downloadId)
                .onStart { downloadResource.postValue(Resource.loading()) }
                .catch { downloadResource.postValue(Resource.error(it)) }
                .collect { downloadResource.postValue(Resource.success(it)) }
        }
    }

    /**
     * Retry reloads only the detail, not the count.
     */
    override fun onRetryClick() = fetchData()

    /** Counts the download when the screen allows it; the plans are checked by the backend. */
    fun download() {
        // Nothing is counted before the detail has loaded, or while the screen refuses, which it
        // does during a transfer.
        val download = downloadResource.value?.data ?: return
        if (!listener.isDownloadAllowed(download)) return
        viewModelScope.launch {
            countDownloadFlowUseCase(downloadId, true)
                .onStart { countResource.postValue(Resource.loading()) }
                .catch { countResource.postValue(Resource.error(it)) }
                .collect { countResource.postValue(Resource.success(it)) }
        }
    }
}
