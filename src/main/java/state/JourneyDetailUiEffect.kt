/*
 * Idle and Loading are plain classes, so two instances never compare equal. Error defaults to an
 * empty message.
 */
package state

/** The state of something a screen sends or loads: idle, loading, failed with a message, or done with its result. */
sealed class JourneyDetailUiEffect<out T> {
    class Idle<T> : JourneyDetailUiEffect<T>()

    class Loading<T> : JourneyDetailUiEffect<T>()

    data class Error<T>(val message: String = "") : JourneyDetailUiEffect<T>()

    data class Success<T>(val data: T) : JourneyDetailUiEffect<T>()
}
