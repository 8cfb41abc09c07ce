/*
 * Decides at launch whether login comes first, using a flag given at construction and the session
 * store.
 */
package br.com.velrerix.presentation.base.activity

import androidx.lifecycle.ViewModel
import k7.UserSessionStore

class BaseSplashViewModel(
    private val isLoginRequired: Boolean,
    private val userSessionStore: UserSessionStore
) : ViewModel() {

    /** Login comes first only when it is required and nobody is logged in. */
    fun needsLogin(): Boolean = isLoginRequired && !userSessionStore.isLoggedIn()
}
