/*
 * Backs HomeStarterFragment. loadMenus fetches two menus and joins them, then fetches the starter
 * home page, from which the radio and highlight are derived. loadFeelingState drives the feeling
 * button through a StateFlow. checkAppUpdate and startAppUpdate run Play's immediate in-app
 * update. The menu, radio, highlight and update info are LiveData that the fragment observes; the
 * feeling state is a StateFlow it collects.
 */
package br.com.velrerix.presentation.home.starter

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.util.UserSession
import b7.AppUpdateRepository
import br.com.velrerix.data.network.model.home.HomeType
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.usecase.home.menu.GetHomeMenuUseCase
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.presentation.home.HomeViewModel
import br.com.velrerix.presentation.home.pro.Highlight
import br.com.velrerix.presentation.home.pro.HomeProRadio
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import entity.MenuItemEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import model.HomeData
import p7.AppSettingsRepository
import repository.HomeRepository
import state.KidState
import usecase.FeelingSyncUseCase

/**
 * The starter home: the items of the home's menu followed by those of its alternative menu (Loading, then Processed,
 * or Error with the server's or the connection's message), the radio and highlights of the starter's home page, the
 * feeling check-in, and the check for an update that must be installed.
 */
class HomeStarterViewModel(
    sessionManager: UserSession,
    appSettingsRepository: AppSettingsRepository,
    private val menuUseCase: GetHomeMenuUseCase,
    private val menuAltUseCase: GetHomeMenuUseCase,
    userUseCase: UpdateUserUseCase,
    private val appUpdateManager: AppUpdateManager,
    private val appUpdateRepository: AppUpdateRepository,
    application: Application,
    private val homeRepository: HomeRepository,
    private val feelingSyncUseCase: FeelingSyncUseCase,
) : AndroidViewModel(application) {

    /**
     * Starts Idle, so before the first load showState shows neither loading, error nor menu.
     */
    private val menuData = MutableLiveData<KidState<List<MenuItemEntity>>>(KidState.Idle())
    val menu: LiveData<KidState<List<MenuItemEntity>>> = menuData

    /**
     * Has no initial value, so the fragment's observer fires only once the repository reports an
     * update.
     */
    private val appUpdateData = MutableLiveData<AppUpdateInfo>()
    val appUpdate: LiveData<AppUpdateInfo> = appUpdateData

    /**
     * Null when the page can't be fetched, which makes both derived values null and hides the
     * radio and the highlight.
     */
    private val starterPage = MutableLiveData<HomeData?>()
    /** The first radio with a stream on the starter's home page; none while the page has none or can't be had. */
    val radio: LiveData<HomeProRadio?> = starterPage.map { page -> page?.radios?.firstOrNull { it.resource != null }?.let(::HomeProRadio) }
    /** The highlights of the starter's home page. */
    val highlight: LiveData<Highlight.State?> = starterPage.map { it?.highlight }

    private val feelingData = MutableStateFlow<KidState<*>>(KidState.Idle<Any>())
    /** The feeling check-in's state, as on the profile tab. */
    val feelingState: StateFlow<KidState<*>> = feelingData

    fun loadMenus() {
        menuData.value = KidState.Loading()
        viewModelScope.launch {
            // Both use cases run in turn inside unsafeApiCall, and a failure in either yields
            // Error with the exception's message, or an empty one, and no partial list. Example: 4
            // home items and 2 alternative items give Processed with 6 items, home items first.
            menuData.value = try {
                KidState.Processed(unsafeApiCall { menuUseCase().items + menuAltUseCase().items })
            } catch (e: Throwable) {
                KidState.Error(e.message.orEmpty())
            }
            // Runs after the menus in the same coroutine, even when they failed. Any exception is
            // swallowed into null.
            starterPage.value = try {
                homeRepository.getHome(HomeType.STARTER)
            } catch (e: Throwable) {
                null
            }
        }
    }

    fun loadFeelingState() {
        feelingData.value = KidState.Loading<Any>()
        viewModelScope.launch {
            // Every value the flow emits becomes Processed; a failure in the flow becomes Error
            // with its message.
            feelingSyncUseCase()
                .catch { feelingData.value = KidState.Error<Any>(it.message.orEmpty()) }
                .collect { feelingData.value = KidState.Processed(it) }
        }
    }

    /**
     * Publishes whatever info the repository's immediate-update callback delivers.
     */
    fun checkAppUpdate() = appUpdateRepository.onImmediateUpdate { appUpdateData.value = it }

    fun startAppUpdate(activity: Activity, info: AppUpdateInfo) {
        // Starts Play's immediate update flow for info, reporting the result to activity under
        // HomeViewModel's request code.
        appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), HomeViewModel.APP_UPDATE_REQUEST)
    }
}
