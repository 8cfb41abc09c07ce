package br.com.velrerix.common.model

import br.com.velrerix.models.Message

/** The outcome of a call to the backend: its data, or how it failed. */
sealed class Result {
    data class Success<T>(val data: T) : Result()

    data class Error(val type: Type, val code: Int? = null, val message: Message? = null) : Result() {
        enum class Type { NETWORK, HTTP, GENERIC }
    }
}
