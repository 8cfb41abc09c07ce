/*
 * A wrapper a screen observes: a status plus optional data and message. The companion's factories
 * fix the status and leave unused fields null.
 */
package resource

import br.com.velrerix.presentation.model.Status

/** A value being loaded: its status, and the data or the error message. */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * An error may still carry data, so a screen can keep what it had while showing the
         * message.
         */
        @JvmStatic
        fun <T> error(message: String?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, message)

        /** The error's message is what the screen shows. */
        @JvmStatic
        fun <T> error(throwable: Throwable, data: T? = null): Resource<T> = error(throwable.message, data)

        /** Loaded, and nothing to show. */
        @JvmStatic
        fun <T> empty(): Resource<T> = Resource(Status.EMPTY_RESPONSE, null, null)

        /**
         * Loading may carry data too, such as what was shown before a reload.
         */
        @JvmStatic
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }
}
