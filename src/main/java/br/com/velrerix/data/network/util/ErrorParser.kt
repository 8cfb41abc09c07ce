/*
 * Extracts a Message from the error body of a failed response.
 */
package br.com.velrerix.data.network.util

import br.com.velrerix.models.Message
import com.google.gson.Gson
import retrofit2.Response

object ErrorParser {
    /** The message in the error body of a failed response, or the fallback when it has none. */
    @JvmStatic
    fun parse(response: Response<*>, fallback: String): Message {
        val message = try {
            // Reading the error body consumes it; a malformed body throws and becomes null.
            response.errorBody()?.string()?.let { Gson().fromJson(it, Message::class.java) }
        } catch (e: Exception) {
            null
        }
        // The !! holds, because non-blank error text implies a non-null message.
        return if (message?.error?.message.isNullOrBlank()) Message(Message.Error(fallback)) else message!!
    }
}
