/*
 * Spends one download of a file on a plan the member picks. It reports the outcome through
 * countResource, which the detail screen observes to save or open the file.
 */
package br.com.velrerix.presentation.download.fragments.download_limit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.download.Download
import br.com.velrerix.domain.model.download.DownloadSubscription
import br.com.velrerix.domain.usecase.download.CountDownloadFlowUseCase
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import resource.Resource

/** A file limited by the member's plans: downloads it on the plan the member picks, spending one of its downloads. */
class DownloadLimitViewModel(private val countDownloadFlowUseCase: CountDownloadFlowUseCase) : ViewModel() {
    val countResource = MutableLiveData<Resource<Download>>()

    fun useSubscription(downloadId: Int, subscription: DownloadSubscription) {
        viewModelScope.launch {
            // The plan's id goes with the file id, with false as the second argument, where the
            // detail screen's own count passes true. Loading is posted when the flow starts, each
            // emitted Download as success, and any exception as error. postValue lets this run off
            // the main thread.
            countDownloadFlowUseCase(downloadId, false, subscription.id)
                .onStart { countResource.postValue(Resource.loading()) }
                .catch { countResource.postValue(Resource.error(it)) }
                .collect { countResource.postValue(Resource.success(it)) }
        }
    }
}
