/*
 * Extends HomeViewModel with pro home state: banner, highlight, radio list and share result, each
 * a private MutableLiveData exposed as read-only LiveData. onHomeLoaded overrides the base hook.
 * It copies parts of the loaded HomeData into both base and local LiveData, maps contents and
 * features through the base mappers, and marks homeState as Processed. share() publishes loading,
 * then asks shareUseCase for donation share content in a coroutine and publishes success or error.
 */
package br.com.velrerix.presentation.home.pro

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.presentation.home.HomeViewModel
import com.google.android.play.core.appupdate.AppUpdateManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.HomeData
import preaches.LastPreachesUseCase
import p7.AppSettingsRepository
import share.ShareContent
import share.ShareContent as ShareEntity
import state.KidState
import resource.Resource

class HomeProViewModel(
    homeUseCase: LastPreachesUseCase,
    val shareUseCase: AppSettingsRepository,
    updateUserUseCase: UpdateUserUseCase,
    appUpdateManager: AppUpdateManager,
    application: Application
) : HomeViewModel(
    homeUseCase,
    updateUserUseCase,
    appUpdateManager,
    application
) {

    private val bannerData = MutableLiveData<ImageSlider.State?>()
    val banner: LiveData<ImageSlider.State?> = bannerData

    private val highlightData = MutableLiveData<Highlight.State?>()
    val highlight: LiveData<Highlight.State?> = highlightData

    private val radiosData = MutableLiveData<List<HomeProRadio>?>()
    val radios: LiveData<List<HomeProRadio>?> = radiosData

    private val shareResult = MutableLiveData<Resource<ShareEntity>>()
    val shareState: LiveData<Resource<ShareEntity>> = shareResult

    /**
     * Assigns LiveData through value, so callers must invoke this on the main thread. A null
     * radios list leaves radios null; three radios with one null resource yield a two-item list.
     */
    override fun onHomeLoaded(home: HomeData) {
        headerContent.value = home.header.content
        bannerData.value = home.banner

        highlightData.value = home.highlight
        contentsData.value = home.contents.map(contentMapper)
        featuresData.value = home.features.map(featureMapper)
        homeState.value = KidState.Processed(buildHomeContent(home))

        // Only radios that have a stream resource are listed
        radiosData.value = home.radios?.filter { it.resource != null }?.map { HomeProRadio(it) }
    }

    fun share() {
        val section = ShareSection.DONATION

        // Set synchronously before the coroutine starts, so observers see loading before any
        // result.
        shareResult.value = Resource.loading()

        // Dispatchers.Main keeps the value assignments on the main thread. A Success value is cast
        // to ShareEntity, which throws if it has another type. An Error becomes Resource.error
        // without the original failure.
        viewModelScope.launch(Dispatchers.Main) {
            when (
                val result = shareUseCase.share(
                    shareContent = ShareContent(1, null, section = section.value, null, null)
                )
            ) {
                is Result.Success -> shareResult.value =
                    Resource.success(result.value as ShareEntity)

                is Result.Error -> shareResult.value =
                    Resource.error(Throwable(""))
            }
        }
    }
}
