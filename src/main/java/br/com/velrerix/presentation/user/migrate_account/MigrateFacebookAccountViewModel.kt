/*
 * Holds the state for migrating an account. At construction it reads once whether the current user
 * has a password. It then runs two independent requests, password migration and email token, which
 * take the same MigrateAccountRequest. Each request writes into its own StateFlow, which starts
 * Idle, turns Loading when collection begins, and ends as Success for each emitted value or Error
 * if the upstream flow throws.
 */
package br.com.velrerix.presentation.user.migrate_account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import br.com.velrerix.domain.usecase.user.EmailRedefinitionTokenUseCase
import br.com.velrerix.domain.usecase.user.GetUserUseCase
import br.com.velrerix.domain.usecase.user.MigrateAccountUseCase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

import uistate.JourneyDetailUiEffect

class MigrateFacebookAccountViewModel(
    private val migrateAccountUseCase: MigrateAccountUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val emailRedefinitionTokenUseCase: EmailRedefinitionTokenUseCase
) : ViewModel() {

    /**
     * Stays null when no user is returned, so observers must handle a null value as well as true
     * or false.
     */
    private val hasPassword = MutableLiveData<Boolean>()
    private val passwordMigrationState =
        MutableStateFlow<JourneyDetailUiEffect<Unit>>(JourneyDetailUiEffect.Idle())
    val passwordMigrationFlow: StateFlow<JourneyDetailUiEffect<Unit>> =
        passwordMigrationState.asStateFlow()
    private val tokenEmailState =
        MutableStateFlow<JourneyDetailUiEffect<Unit>>(JourneyDetailUiEffect.Idle())
    val tokenEmailFlow: StateFlow<JourneyDetailUiEffect<Unit>> =
        tokenEmailState.asStateFlow()

    init {
        // Runs only once, so a later change to the user is not reflected.
        updateHasPassword()
    }

    /**
     * Update has password from User.
     */
    private fun updateHasPassword() {
        val user = getUserUseCase.execute()

        // Assigning LiveData.value must happen on the main thread, so the constructor that reaches
        // this line must run there too.
        hasPassword.value = user?.hasPassword()
    }

    /**
     * Migrate migrate request.
     * @param migrateAccountRequest used to migrate.
     */
    fun accountPasswordMigration(migrateAccountRequest: MigrateAccountRequest) {
        viewModelScope.launch {
            // Because catch sits after onStart, it catches failures from the use case and from the
            // Loading emit, but not from the collect lambda. Repeated calls launch separate
            // coroutines that write to the same state.
            migrateAccountUseCase.execute(migrateAccountRequest)
                .onStart { passwordMigrationState.emit(JourneyDetailUiEffect.Loading()) }
                .catch { passwordMigrationState.emit(JourneyDetailUiEffect.Error()) }
                .collect { passwordMigrationState.emit(JourneyDetailUiEffect.Success(it)) }
        }
    }

    /**
     * Get has password.
     */
    fun getHasPassword(): LiveData<Boolean> = hasPassword

    /**
     * Request token to change email.
     * @param migrateAccountRequest used to migrate.
     */
    fun sendTokenEmailMigration(migrateAccountRequest: MigrateAccountRequest) {
        // This uses a separate state from the password migration, so the two requests never
        // overwrite each other's Loading, Success or Error.
        viewModelScope.launch {
            emailRedefinitionTokenUseCase.execute(migrateAccountRequest)
                .onStart { tokenEmailState.emit(JourneyDetailUiEffect.Loading()) }
                .catch { tokenEmailState.emit(JourneyDetailUiEffect.Error()) }
                .collect { tokenEmailState.emit(JourneyDetailUiEffect.Success(it)) }
        }
    }
}
