package br.com.velrerix.common.model

/** The outcome of a call to the backend: its value, or the kind of error with the HTTP code and message. */
sealed class Result {
    data class Success(val value: Any? = null) : Result()

    data class Error(
        val type: Type,
        val code: Int? = null,
        val message: br.com.velrerix.models.Message? = null
    ) : Result() {
        enum class Type { NETWORK, HTTP, GENERIC }
    }
}
