/*
 * Base for each step's screen: the view binds input, calls answer when the member moves on and
 * shows error. Subclasses supply check and may override value to reformat the text or return a map
 * of several fields.
 */
package br.com.velrerix.presentation.profile.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.velrerix.domain.model.profile.ProfileStep

/** A step of the profile flow on screen: what the member entered, and why it cannot be kept. */
abstract class ProfileStepViewModel(val step: ProfileStep) : ViewModel() {
    val input = MutableLiveData(step.value?.toString().orEmpty())
    val error = MutableLiveData<Int?>()

    /** The string of what is wrong with what was entered, or null when it can be kept. */
    protected abstract fun check(input: String): Int?

    /** The value kept under the step's key. */
    open fun value(input: String): Any? = input.trim()

    /** Checks what was entered, showing why it cannot be kept; hands on the value when it can. */
    fun answer(onValid: (Any?) -> Unit) {
        // A null input counts as empty, so check always receives a string.
        val text = input.value.orEmpty()
        error.value = check(text)
        if (error.value == null) onValid(value(text))
    }
}
