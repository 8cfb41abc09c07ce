package br.com.velrerix.presentation.institutionalpage

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.velrerix.common.model.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2
import state.KidState
import app.institutional.RepositoryAccessor

class InstitutionalPageViewModel(
    private val menuUseCase: RepositoryAccessor,
    application: Application,
) : AndroidViewModel(application) {

    private val _state = MutableLiveData<KidState>()
    val state: LiveData<KidState>
        get() = _state

    /**
     * The first load starts when the ViewModel is built, so observers see Loading with no call
     * from the screen.
     */
    init {
        loadMenuPages()
    }

    fun loadMenuPages() {
        viewModelScope.launch(u0_2.a()) {
            // Loading is posted before the repository call, so a retry first clears the earlier
            // Error.
            _state.m(KidState.Loading())
            when (val result = menuUseCase.repository()) {
                is Result.Success -> _state.m(KidState.Processed(result.value))
                is Result.Error -> _state.m(KidState.Error())
            }
        }
    }

    fun retry() {
        // A retry only runs after a failure, so it never starts a second load while one is running
        // or after success.
        if (_state.value is KidState.Error) loadMenuPages()
    }
}
