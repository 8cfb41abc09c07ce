/*
 * Runs an account migration request through MigrateAccountUseCase and publishes its progress as a
 * read-only StateFlow of JourneyDetailUiEffect. The state goes from Idle to Loading, then to
 * Success or Error.
 */
package br.com.velrerix.presentation.user.migrate_account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.data.network.model.migrate_account.MigrateAccountRequest
import br.com.velrerix.domain.usecase.user.MigrateAccountUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import uistate.JourneyDetailUiEffect

class MigrateAccountDialogViewModel(private val migrateAccountUseCase: MigrateAccountUseCase) : ViewModel() {

    /**
     * Starts as Idle so collectors get a value before any migration is requested. It is private,
     * so only this class changes the state.
     */
    private val mutableState = MutableStateFlow<JourneyDetailUiEffect<Unit>>(JourneyDetailUiEffect.Idle())
    val state = mutableState.asStateFlow()

    fun accountMigrationWithGoogle(
        migrateAccountRequest: MigrateAccountRequest,
    ) {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared. Each call starts a separate collection.
        viewModelScope.launch {
            migrateAccountUseCase(migrateAccountRequest = migrateAccountRequest)
                .onStart {
                    mutableState.emit(JourneyDetailUiEffect.Loading())
                }.catch {
                    mutableState.emit(JourneyDetailUiEffect.Error())
                }.collect {
                    // Each value the use case emits becomes a Success state.
                    mutableState.emit(JourneyDetailUiEffect.Success(it))
                }
        }
    }
}
