/*
 * Replaces a MutableState's value with a function of its current value. Because the function is
 * inline, the lambda creates no object.
 */
package mutablestate

import androidx.compose.runtime.MutableState

/** Sets the state to [function] of its current value. */
inline fun <T> MutableState<T>.update(function: (T) -> T) {
    value = function(value)
}
