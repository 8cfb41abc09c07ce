/*
 * Declares one query that a list answers to say whether retrying is on.
 */
package adapter

/** A list that can end with a row to try loading again, while the last load failed. */
interface RetryAdapter {
    fun isRetryEnabled(): Boolean
}
