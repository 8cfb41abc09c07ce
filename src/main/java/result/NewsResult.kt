/*
 * Two outcomes: Success holding the data, or the shared Empty object.
 */
package result

/** What's new to show the member: the news, or nothing (none, or already shown). */
sealed class NewsResult<out T> {
    data class Success<out T>(val data: T) : NewsResult<T>()

    data object Empty : NewsResult<Nothing>()
}
