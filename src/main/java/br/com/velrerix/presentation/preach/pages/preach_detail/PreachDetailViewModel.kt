package br.com.velrerix.presentation.preach.pages.preach_detail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.domain.model.preach.Preach
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preach.GetPreachAudioUseCase
import preach.GetPreachDetailUseCase
import resource.Resource
import settings.AppSettingsRepository

/** A preach and its tabs: the audio, when it has one, signed to be played, and the text, when it has one. */
class PreachDetailViewModel(
    val preachId: Int,
    private val getPreachDetailUseCase: GetPreachDetailUseCase,
    private val getPreachAudioUseCase: GetPreachAudioUseCase,
    private val appSettingsRepository: AppSettingsRepository,
    private val application: Application
) : ViewModel() {
    private val mutablePreach = MutableLiveData<Resource<Preach>>(Resource.loading())
    val preach: LiveData<Resource<Preach>> = mutablePreach

    /** The tabs of the loaded preach, with the preach each one shows. */
    var tabs: List<Pair<PreachDetailPagerAdapterConfiguration, Preach>> = emptyList()
        private set

    init {
        viewModelScope.launch {
            try {
                val preach = getPreachDetailUseCase(preachId).first()
                val audio = preach.audio?.let { preach.copy(audio = getPreachAudioUseCase(preach).first()) }
                tabs = listOfNotNull(
                    audio?.let { PreachDetailPagerAdapterConfiguration.AUDIO to it },
                    preach.text?.let { PreachDetailPagerAdapterConfiguration.TEXT to preach }
                )
                mutablePreach.value = Resource.success(preach)
            } catch (error: Throwable) {
                mutablePreach.value = Resource.error(error)
            }
        }
    }

    fun tabTitle(tab: PreachDetailPagerAdapterConfiguration): String = application.getString(tab.titleResourceId)
}
