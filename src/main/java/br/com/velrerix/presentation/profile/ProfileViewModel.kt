/*
 * Backs the profile tab with several independent LiveData streams and one StateFlow. The menu
 * loads at creation. The profile is read synchronously by loadProfile, which also derives the
 * progress bar. Menu taps become navigation commands or the app share, and the feeling check-in is
 * collected from FeelingSyncUseCase on request. The last synced user is kept in user for callers
 * that need it outside the LiveData.
 */
package br.com.velrerix.presentation.profile

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.home.menu.Menu
import br.com.velrerix.domain.model.home.menu.MenuActionType
import br.com.velrerix.domain.model.share.ShareSection
import br.com.velrerix.domain.usecase.home.menu.GetMenuProfileUseCase
import br.com.velrerix.domain.usecase.profile.ProfileUpdater
import br.com.velrerix.models.BasicUserPerson
import entity.MenuItemEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import p7.AppSettingsRepository
import resource.Resource
import share.ShareContent
import state.KidState
import usecase.FeelingSyncUseCase

/** The profile tab: the member's photo and profile progress, the profile menu and the share of the app. */
class ProfileViewModel(
    application: Application,
    private val getMenuProfileUseCase: GetMenuProfileUseCase,
    private val profileUpdater: ProfileUpdater,
    private val shareUseCase: AppSettingsRepository,
    private val feelingSyncUseCase: FeelingSyncUseCase,
) : AndroidViewModel(application) {

    /** Normal, or Error while the church refused some of the member's fields. */
    data class ProgressState(val type: Type, val percentage: Float) {
        enum class Type { Normal, Error }
    }

    private val menuData = MutableLiveData<KidState<Menu>>()
    val menu: LiveData<KidState<Menu>> = menuData

    /**
     * Carries one command per menu tap; the menu item rides along only for EXECUTE_MENU_ACTION.
     */
    private val navigationData = MutableLiveData<ProfileNavigation>()
    val navigation: LiveData<ProfileNavigation> = navigationData

    private val userData = MutableLiveData<Resource<BasicUserPerson>>()
    val userResponse: LiveData<Resource<BasicUserPerson>> = userData

    private val progressData = MutableLiveData<ProgressState>()
    val progressState: LiveData<ProgressState> = progressData

    /** Whether a live is on; the lives area sets it. */
    val isLiveActive: LiveData<Boolean> = MutableLiveData(false)

    private val shareData = MutableLiveData<Resource<Any>>()
    val shareResponse: LiveData<Resource<Any>> = shareData

    private val feelingData = MutableStateFlow<KidState<*>>(KidState.Idle<Any>())
    /** The feeling check-in's state: today's question open or answered; idle while the app has no feeling notification. */
    val feelingState: StateFlow<KidState<*>> = feelingData

    var user: BasicUserPerson? = null
        private set

    init {
        loadMenu()
    }

    /**
     * Posts loading first, then the menu, or an Error whose message is empty when the exception
     * has none.
     */
    fun loadMenu() {
        menuData.value = KidState.Loading()
        viewModelScope.launch {
            menuData.value = try {
                KidState.Processed(getMenuProfileUseCase())
            } catch (e: Exception) {
                KidState.Error(e.message.orEmpty())
            }
        }
    }

    fun loadProfile() {
        // syncProfile runs on the calling thread, and its result, even null, replaces user.
        val user = profileUpdater.syncProfile()
        this.user = user
        // With no user, the bar falls back to 1f.
        val percentage = user?.progress ?: 1f
        // The type is Error only when refused_fields has entries; a null user, null pendencies or
        // an empty list all mean Normal.
        val refused = !user?.pendencies?.refused_fields.isNullOrEmpty()
        progressData.value = ProgressState(if (refused) ProgressState.Type.Error else ProgressState.Type.Normal, percentage)
        // Success is posted even when the user is null.
        userData.value = Resource.success(user)
    }

    /** The member answered the pending alterations: the bar goes back to normal. */
    fun clearPendency() {
        // Keeps the percentage, and does nothing until loadProfile has posted a state.
        progressData.value = progressData.value?.copy(type = ProgressState.Type.Normal)
    }

    fun doAction(item: MenuItemEntity) {
        when (item.action) {
            MenuActionType.PROFILE -> navigationData.value = ProfileNavigation(ProfileNavigationOptions.EDIT_PROFILE)
            // Sharing is handled here and answered on shareResponse; every action other than
            // PROFILE goes out with its item.
            MenuActionType.SHARE -> shareApp()
            else -> navigationData.value = ProfileNavigation(ProfileNavigationOptions.EXECUTE_MENU_ACTION, item)
        }
    }

    private fun shareApp() {
        shareData.value = Resource.loading()
        viewModelScope.launch {
            // Only the section is set, so the app as a whole is what gets shared.
            val content = ShareContent(null, null, ShareSection.APP.value, null, null)
            // An error becomes a Throwable carrying the nested message, which may be null.
            shareData.value = when (val result = shareUseCase.share(content)) {
                is Result.Success -> Resource.success(result.value)
                is Result.Error -> Resource.error(Throwable(result.message?.error?.message))
            }
        }
    }

    fun loadFeelingState() {
        // Posts Loading, then each value the flow emits, or Error with the failure's message
        // (empty if it has none).
        feelingData.value = KidState.Loading<Any>()
        viewModelScope.launch {
            feelingSyncUseCase()
                .catch { feelingData.value = KidState.Error<Any>(it.message.orEmpty()) }
                .collect { feelingData.value = KidState.Processed(it) }
        }
    }

    /** Once the member answered the check-in, the button shows the answer. */
    fun onFeelingButtonClick() = loadFeelingState()
}
