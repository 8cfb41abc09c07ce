/*
 * Holds the terms in a single KidState flow and loads them on creation. Accepting sends the ids of
 * the terms not yet accepted. Once that request emits, the view model reloads so the flags come
 * from the backend.
 */
package br.com.velrerix.presentation.termsofuse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.velrerix.data.network.model.termsofuse.TermOfUse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import state.KidState
import termsofuse.TermsOfUseRepository

/** The church's terms of use: loads them, and accepts those the member has not accepted yet. */
class TermsOfUseViewModel(private val termsOfUseRepository: TermsOfUseRepository) : ViewModel() {

    private val mutableTerms = MutableStateFlow<KidState<List<TermOfUse>>>(KidState.Idle())
    val terms: StateFlow<KidState<List<TermOfUse>>> = mutableTerms.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            termsOfUseRepository.getTermsOfUse()
                .onStart { mutableTerms.value = KidState.Loading() }
                .catch { mutableTerms.value = KidState.Error(it.message ?: "") }
                .collect { mutableTerms.value = KidState.Processed(it) }
        }
    }

    fun acceptAll() {
        // Empty unless the state is Processed. For example, terms with ids 1, 2 and 3, where only
        // 2 is accepted, give [1, 3].
        val pending = (terms.value as? KidState.Processed)?.result.orEmpty().filterNot { it.accepted }.map { it.id }
        viewModelScope.launch {
            // The accept request drives the same state as loading, so the screen shows Loading
            // during it and Error if it fails.
            termsOfUseRepository.acceptAllTermsOfUse(pending)
                .onStart { mutableTerms.value = KidState.Loading() }
                .catch { mutableTerms.value = KidState.Error(it.message ?: "") }
                .collect { load() }
        }
    }
}
