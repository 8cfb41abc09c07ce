/*
 * Loads menu pages through the accessor as soon as it is created and exposes progress as Loading,
 * then either Processed with the value or Error.
 */
package br.com.velrerix.presentation.institutionalpage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import state.KidState
import app.institutional.RepositoryAccessor

class InstitutionalPageViewModel(
    private val menuUseCase: RepositoryAccessor,
    application: Application,
) : AndroidViewModel(application) {

    private val _state = MutableLiveData<KidState<Any>>()
    val state: LiveData<KidState<Any>>
        get() = _state

    init {
        loadMenuPages()
    }

    fun loadMenuPages() {
        // Work runs on Dispatchers.Default, so updates use postValue; setValue is allowed only on
        // the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            _state.postValue(KidState.Loading())
            when (val result = menuUseCase.get()) {
                is Result.Success -> _state.postValue(KidState.Processed(result.value))
                is Result.Error -> _state.postValue(KidState.Error())
            }
        }
    }

    fun retry() {
        // Reloads only after a failure; while the state is Loading or Processed the call does
        // nothing.
        if (_state.value is KidState.Error) loadMenuPages()
    }
}
