/*
 * Loads the settings menu once at construction and turns each menu click into a navigation event.
 * The actions "logout" and "delete_account" get their own options. Every other action is sent as
 * EXECUTE_MENU_ACTION with the item as payload, for MenuActionRouter to handle.
 */
package br.com.velrerix.presentation.settings.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.domain.model.settings.SettingsMenuItem
import br.com.velrerix.presentation.settings.ProfileSettingsNavigationOptions
import settingsmenu.SettingsNavigation
import usecase.GetSettingsMenuUseCase

internal class SettingsViewModel(
    getSettingsMenuUseCase: GetSettingsMenuUseCase
) : ViewModel() {
    private val mutableMenuItems = MutableLiveData<List<SettingsMenuItem>>()
    val menuItems: LiveData<List<SettingsMenuItem>> = mutableMenuItems

    private val mutableNavigation = MutableLiveData<SettingsNavigation>()
    val navigation: LiveData<SettingsNavigation> = mutableNavigation

    init {
        // Set synchronously with value, so the list is ready before any observer attaches.
        mutableMenuItems.value = getSettingsMenuUseCase.execute()
    }

    /**
     * postValue delivers on the main thread later. If two clicks post before delivery, observers
     * see only the last event.
     */
    fun doAction(menuItem: SettingsMenuItem) = when (menuItem.action) {
        "logout" -> mutableNavigation.postValue(
            SettingsNavigation(
                ProfileSettingsNavigationOptions.LOGOUT,
                menuItem
            )
        )
        "delete_account" -> mutableNavigation.postValue(
            SettingsNavigation(
                ProfileSettingsNavigationOptions.DELETE_ACCOUNT,
                menuItem
            )
        )
        else -> mutableNavigation.postValue(
            SettingsNavigation(
                ProfileSettingsNavigationOptions.EXECUTE_MENU_ACTION,
                menuItem
            )
        )
    }
}
