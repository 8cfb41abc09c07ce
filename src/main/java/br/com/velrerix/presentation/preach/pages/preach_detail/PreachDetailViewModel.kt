/*
 * Loads one preach, works out its tabs, and then carries the screen's one-shot actions. init takes
 * the first value of the detail flow. When the preach has audio, it fetches that audio through the
 * audio use case into a copy. Tabs are set before the preach is published, so observers of preach
 * find them ready. share records the share, keeps what came back and then sends SHARE.
 */
package br.com.velrerix.presentation.preach.pages.preach_detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.domain.model.share.ShareSection
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preach.GetPreachAudioUseCase
import preach.GetPreachDetailUseCase
import p7.AppSettingsRepository
import resource.Resource
import share.ShareContent

/**
 * A preach and its tabs: the audio, when it has one, signed to be played, the text and the related files, when it has
 * them; the screen's actions: sharing it once the share is recorded, pausing the video when the audio plays.
 */
class PreachDetailViewModel(
    val preachId: Int,
    private val getPreachDetailUseCase: GetPreachDetailUseCase,
    private val getPreachAudioUseCase: GetPreachAudioUseCase,
    private val appSettingsRepository: AppSettingsRepository,
    private val application: Application
) : ViewModel() {
    private val mutablePreach = MutableLiveData<Resource<Preach>>(Resource.loading())
    val preach: LiveData<Resource<Preach>> = mutablePreach

    private val mutableAction = MutableLiveData(PreachDetailAction.IDLE)
    val action: LiveData<PreachDetailAction> = mutableAction

    /** What the last SHARE opens: the share the backend recorded, null when it refused it. */
    var shareContent: ShareContent? = null
        private set

    /** The tabs of the loaded preach, with the preach each one shows. */
    var tabs: List<Pair<PreachDetailPagerAdapterConfiguration, Preach>> = emptyList()
        private set

    init {
        viewModelScope.launch {
            try {
                // first takes one value and stops collecting. Any failure here or in the audio
                // fetch becomes an error resource.
                val preach = getPreachDetailUseCase(preachId).first()
                // Only the AUDIO tab gets this copy; the header and the other tabs use the preach
                // as loaded.
                val audio = preach.audio?.let { preach.copy(audio = getPreachAudioUseCase(preach).first()) }
                tabs = listOfNotNull(
                    audio?.let { PreachDetailPagerAdapterConfiguration.AUDIO to it },
                    preach.text?.let { PreachDetailPagerAdapterConfiguration.TEXT to preach },
                    preach.downloads.takeIf { it.isNotEmpty() }?.let { PreachDetailPagerAdapterConfiguration.RELATED_DOWNLOAD_LIST to preach }
                )
                mutablePreach.value = Resource.success(preach)
            } catch (error: Throwable) {
                mutablePreach.value = Resource.error(error)
            }
        }
    }

    fun send(action: PreachDetailAction) {
        mutableAction.value = action
    }

    fun share() {
        // Does nothing until the preach has loaded.
        val preach = preach.value?.data ?: return
        viewModelScope.launch {
            val result = appSettingsRepository.share(ShareContent(preach.id, null, ShareSection.PREACH.value, null, preach.title))
            // Any result other than Success leaves shareContent null. SHARE is still sent, so the
            // screen can say the share failed.
            shareContent = (result as? Result.Success<*>)?.value as ShareContent?
            send(PreachDetailAction.SHARE)
        }
    }

    fun tabTitle(tab: PreachDetailPagerAdapterConfiguration): String = application.getString(tab.titleResourceId)
}
