/*
 * A four-state result of a load or a send: Idle and Loading carry nothing, and Error defaults to
 * an empty message.
 */
package uistate

/** The state of something a screen loads or sends: idle, under way, failed with a message, or done with its data. */
sealed class JourneyDetailUiEffect<out T> {
    class Idle<T> : JourneyDetailUiEffect<T>()

    class Loading<T> : JourneyDetailUiEffect<T>()

    data class Error<T>(val error: String = "") : JourneyDetailUiEffect<T>()

    data class Success<T>(val data: T) : JourneyDetailUiEffect<T>()
}
