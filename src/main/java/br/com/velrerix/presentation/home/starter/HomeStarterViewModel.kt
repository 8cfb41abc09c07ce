package br.com.velrerix.presentation.home.starter

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.UserSession
import b7.AppUpdateRepository
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.usecase.home.menu.GetHomeMenuUseCase
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import br.com.velrerix.presentation.home.HomeViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import entity.MenuItemEntity
import kotlinx.coroutines.launch
import p7.AppSettingsRepository
import state.KidState

/**
 * The starter home: the items of the home's menu followed by those of its alternative menu (Loading, then Processed,
 * or Error with the server's or the connection's message), and the check for an update that must be installed.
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
) : AndroidViewModel(application) {

    private val menuData = MutableLiveData<KidState<List<MenuItemEntity>>>(KidState.Idle())
    val menu: LiveData<KidState<List<MenuItemEntity>>> = menuData

    private val appUpdateData = MutableLiveData<AppUpdateInfo>()
    val appUpdate: LiveData<AppUpdateInfo> = appUpdateData

    fun loadMenus() {
        menuData.value = KidState.Loading()
        viewModelScope.launch {
            menuData.value = try {
                KidState.Processed(unsafeApiCall { menuUseCase().items + menuAltUseCase().items })
            } catch (e: Throwable) {
                KidState.Error(e.message.orEmpty())
            }
        }
    }

    fun checkAppUpdate() = appUpdateRepository.onImmediateUpdate { appUpdateData.value = it }

    fun startAppUpdate(activity: Activity, info: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), HomeViewModel.APP_UPDATE_REQUEST)
    }
}
