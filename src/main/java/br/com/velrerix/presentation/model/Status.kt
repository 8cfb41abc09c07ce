/*
 * Outcome of a request: success, error, still loading, or empty response.
 */
package br.com.velrerix.presentation.model

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    EMPTY_RESPONSE
}
