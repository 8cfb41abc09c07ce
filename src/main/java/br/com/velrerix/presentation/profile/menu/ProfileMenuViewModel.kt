/*
 * Backs the profile menu screen. It loads the menu into a LiveData at construction, builds a
 * profile-completion progress state from the session user, and emits navigation commands for menu
 * clicks, photo picking and profile editing. Progress keeps two states: a completion state and a
 * pending state that is shown instead while the user has refused fields, and resetProgress
 * restores the completion one. Photo updates take the user id from the user published by
 * refreshProgress, call the use case in viewModelScope and report loading, success or error
 * through errors.
 */
package br.com.velrerix.presentation.profile.menu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.home.menu.Menu
import br.com.velrerix.domain.usecase.home.menu.GetMenuProfileUseCase
import br.com.velrerix.domain.usecase.profile.ProfileUpdater
import br.com.velrerix.domain.usecase.user.UpdateUserPhotoUseCase
import br.com.velrerix.models.BasicUserPerson
import br.com.velrerix.presentation.base.extensions.getFormattedString
import br.com.velrerix.presentation.profile.ProfileNavigation
import br.com.velrerix.presentation.profile.ProfileNavigationOptions
import kotlinx.coroutines.launch
import entity.MenuItemEntity
import resource.Resource
import app.util.UserSession

class ProfileMenuViewModel(
    application: Application,
    private val getMenuProfileUseCase: GetMenuProfileUseCase,
    private val updateUserPhotoUseCase: UpdateUserPhotoUseCase,
    private val updateBasicUserWithMemberUseCase: ProfileUpdater,
) : AndroidViewModel(application) {
    private val navigationLiveData = MutableLiveData<Menu>()
    val navigation: LiveData<Menu> = navigationLiveData

    private val userLiveData = MutableLiveData<BasicUserPerson?>()
    val user: LiveData<BasicUserPerson?> = userLiveData

    private val progressLiveData = MutableLiveData(ProfileMenuViewModel.ProgressUiState())
    val progress: LiveData<ProfileMenuViewModel.ProgressUiState> = progressLiveData

    /**
     * Keeps the completion state even while progress shows the pending one, so resetProgress can
     * bring it back.
     */
    private val completionProgressLiveData = MutableLiveData(ProfileMenuViewModel.ProgressUiState())

    private val commandLiveData = MutableLiveData<ProfileNavigation?>()
    val commands: LiveData<ProfileNavigation?> = commandLiveData

    /**
     * Carries every status of a photo update (loading, success and error), not only errors.
     */
    private val errorLiveData = MutableLiveData<Resource<Any>>()
    val errors: LiveData<Resource<Any>> = errorLiveData

    /**
     * refreshProgress sets user synchronously here, and updateUserPhoto relies on that for the
     * user id.
     */
    init {
        loadMenu()

        /*if user have any refused field,
          he need to update his profile*/
        refreshProgress()
    }

    /**
     * postValue lets this be called from any thread, but several posts made before the main thread
     * runs can collapse into the last one.
     */
    fun onMenuItemClick(menuItem: MenuItemEntity) {
        commandLiveData.postValue(
            ProfileNavigation(
                option = ProfileNavigationOptions.EXECUTE_MENU_ACTION,
                menuItem = menuItem
            )
        )
    }

    fun loadMenu() {
        viewModelScope.launch {
            val menuInfo = getMenuProfileUseCase()
            navigationLiveData.value = menuInfo
        }
    }

    fun refreshProgress() {
        updateBasicUserWithMemberUseCase.syncProfile()
        val user = UserSession.instance.person
        val pendingRegister =
            getFormattedString(R.string.profile_home_user_profile_pending)
        // With no session user the bar is drawn full at 1f, while progressPercentage stays null.
        val progress = user?.progress ?: 1f
        val pendingProgressState = ProgressUiState(
            error = ProgressUiState.ProgressError.Pending,
            message = pendingRegister,
            value = progress,
        )
        // The percentage truncates: a progress of 0.756 gives 75.6, which becomes 75.
        val progressPercentage = user?.progress?.let { (it * 100).toInt() }
        val progressState = ProgressUiState(
            message = getFormattedString(
                R.string.profile_home_user_profile_completion,
                progressPercentage.toString()
            ),
            value = progress
        )
        completionProgressLiveData.value = progressState
        // isNullOrEmpty is true when the user, pendencies or refused_fields is null, so only a
        // non-empty list selects the pending state.
        if (user?.pendencies?.refused_fields.isNullOrEmpty()) {
            progressLiveData.value = progressState
        } else {
            progressLiveData.value = pendingProgressState
        }
        // Publishes null if the session has no user, after the progress state has already been
        // published using the 1f fallback.
        userLiveData.value = user
    }

    fun openPhotoPicker() {
        commandLiveData.postValue(
            ProfileNavigation(
                option = ProfileNavigationOptions.PHOTO_PICKER,
                menuItem = null
            )
        )
    }

    fun openEditProfile() {
        commandLiveData.postValue(
            ProfileNavigation(
                option = ProfileNavigationOptions.EDIT_PROFILE,
                menuItem = null
            )
        )
    }

    /**
     * Replaces a pending state with the completion state stored by the last refreshProgress call.
     */
    fun resetProgress() {
        progressLiveData.value = completionProgressLiveData.value
    }

    fun updateUserPhoto(photoPath: String) {
        val sessionUser = UserSession.instance.person
        // Reads the published user, not the session, so it stays null until refreshProgress has
        // run.
        val userId = user.value?.id?.toInt()

        if (userId == null) {
            errorLiveData.postValue(Resource.error(Throwable(message = "Invalid user")))
            return
        }
        errorLiveData.postValue(Resource.loading())

        viewModelScope.launch {
            val result = updateUserPhotoUseCase.updatePhoto(userId, photoPath)
            if (result is Result.Success) {
                errorLiveData.value = Resource.success(result)
                // The session person was captured before the launch, and it is updated and saved
                // only on success.
                sessionUser?.photo = photoPath
                UserSession.instance.saveUser(sessionUser)
            } else if (result is Result.Error) {
                // The nested message can be null, which gives a Throwable without a message.
                errorLiveData.value = Resource.error(Throwable(result.message?.error?.message))
            }
        }
    }

    /**
     * value is a fraction of completion, with 1f meaning complete. The defaults give an empty,
     * error-free state at 0f.
     */
    data class ProgressUiState(
        val error: ProgressError? = null,
        val message: String = "",
        val value: Float = 0f
    ) {
        /**
         * Pending is the only error, and it marks a profile with refused fields.
         */
        sealed class ProgressError {
            object Pending : ProgressError()
        }
    }
}
