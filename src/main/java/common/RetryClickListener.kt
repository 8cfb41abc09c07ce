/*
 * A single-method callback for a retry tap, usable as a lambda.
 */
package common

fun interface RetryClickListener {
    fun onRetryClick()
}
