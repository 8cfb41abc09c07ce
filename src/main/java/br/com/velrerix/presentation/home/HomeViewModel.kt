/*
 * Loads the home page and checks the store for an immediate update, leaving how a loaded page is
 * shown to a subclass. loadHome posts Loading or Error and passes the page to onHomeLoaded, which
 * fills state and the other LiveData the screen observes. An update found by checkAppUpdate is
 * launched by startAppUpdate.
 */
package br.com.velrerix.presentation.home

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.data.network.util.unsafeApiCall
import br.com.velrerix.domain.model.preach.Preach
import br.com.velrerix.domain.usecase.user.UpdateUserUseCase
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.launch
import m7.MenuAction
import m7.toMenuAction
import model.HomeContent
import model.HomeData
import preaches.LastPreachesUseCase
import state.KidState

/** A home item as the screen shows it: its title and image, and the action it runs. */
data class HomeItem(val title: String, val image: String?, val action: MenuAction)

/**
 * The home page: loads it (Loading, then Processed with its last preaches, or Error with the server's or the
 * connection's message), and checks the store for an update of the app that must be installed at once.
 */
abstract class HomeViewModel(
    private val homeUseCase: LastPreachesUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val appUpdateManager: AppUpdateManager,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Starts as Idle, so a screen can tell that no load has begun yet.
     */
    protected val homeState = MutableLiveData<KidState<List<Preach>>>(KidState.Idle())
    val state: LiveData<KidState<List<Preach>>> = homeState

    protected val headerContent = MutableLiveData<String?>()
    val header: LiveData<String?> = headerContent

    protected val contentsData = MutableLiveData<List<HomeItem>>()
    val contents: LiveData<List<HomeItem>> = contentsData

    protected val featuresData = MutableLiveData<List<HomeItem>>()
    val features: LiveData<List<HomeItem>> = featuresData

    private val appUpdateData = MutableLiveData<AppUpdateInfo>()
    val appUpdate: LiveData<AppUpdateInfo> = appUpdateData

    /**
     * A missing title becomes an empty string, and the image stays null when absent; features are
     * mapped the same way.
     */
    protected val contentMapper: (HomeContent) -> HomeItem = { HomeItem(it.title.orEmpty(), it.image, it.toMenuAction()) }
    protected val featureMapper = contentMapper

    /** Called on the main thread with the loaded page. */
    protected abstract fun onHomeLoaded(home: HomeData)

    protected fun buildHomeContent(home: HomeData) = home.lastPreaches

    fun loadHome() {
        homeState.value = KidState.Loading()
        viewModelScope.launch {
            val home = try {
                // Any failure, whether the call's own or a connection error, ends the load with
                // its message, or with an empty message when it has none; onHomeLoaded then does
                // not run.
                unsafeApiCall { homeUseCase() }
            } catch (e: Throwable) {
                homeState.value = KidState.Error(e.message.orEmpty())
                return@launch
            }
            // The base never posts Processed itself; the subclass must, or the state stays
            // Loading.
            onHomeLoaded(home)
        }
    }

    fun checkAppUpdate() {
        // Publishes the info only when an update is available and may be installed as immediate;
        // otherwise, or when the query fails, nothing is posted.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) appUpdateData.value = info
        }
    }

    fun startAppUpdate(activity: Activity, info: AppUpdateInfo) {
        // The flow's result comes back to the activity under APP_UPDATE_REQUEST.
        appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), APP_UPDATE_REQUEST)
    }

    companion object {
        const val APP_UPDATE_REQUEST = 530
    }
}
