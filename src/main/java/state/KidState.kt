/*
 * Idle and Loading compare by identity; Error defaults to empty text, and Processed holds the
 * result.
 */
package state

/** The state of something a screen loads: idle, loading, failed with a message, or done with its result. */
sealed class KidState<out T> {
    class Idle<T> : KidState<T>()

    class Loading<T> : KidState<T>()

    data class Error<T>(val error: String = "") : KidState<T>()

    data class Processed<T>(val result: T) : KidState<T>()
}
