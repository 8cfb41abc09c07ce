package br.com.velrerix.common.model

import br.com.velrerix.models.Message

/** The outcome of a call to the backend. */
sealed class Result {
    /** The call failed: no connection, an HTTP error (with its code and the backend's message) or anything else. */
    data class Error(val type: Type, val code: Int? = null, val message: Message? = null) : Result() {
        enum class Type { NETWORK, HTTP, GENERIC }
    }
}
