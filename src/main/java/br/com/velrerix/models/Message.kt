/*
 * Parsed error body; both levels are null when absent.
 */
package br.com.velrerix.models

/** The backend's answer to a failed request: {"error": {"message": "..."}}. */
data class Message(val error: Error? = null) {
    data class Error(val message: String? = null)
}
