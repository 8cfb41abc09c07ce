/*
 * A success wraps its data, and value returns the same object. An error carries a category, an
 * optional HTTP code and an optional message, which default to GENERIC, null and null.
 */
package br.com.velrerix.common.model

import br.com.velrerix.models.Message

/** The outcome of a call to the backend: its value, or why it failed. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>() {
        val value: T get() = data
    }

    data class Error(val type: Type = Type.GENERIC, val code: Int? = null, val message: Message? = null) : Result<Nothing>() {
        enum class Type { NETWORK, HTTP, GENERIC }
    }
}
