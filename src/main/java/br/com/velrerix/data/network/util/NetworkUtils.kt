/*
 * Turns failures of suspending API calls into either a Result value or a thrown Throwable. Both
 * wrappers sort the exception the same way: IOException as a connection problem, HttpException by
 * parsing its error body into a Message, anything else as generic or rethrown.
 */
package br.com.velrerix.data.network.util

import br.com.velrerix.common.model.Result
import br.com.velrerix.models.Message

import com.google.gson.Gson

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope

import org.json.JSONObject

import retrofit2.HttpException

fun HttpException.getErrorMessage(): Message? {
    return try {
        // A missing body becomes an empty string, which JSONObject rejects, so the catch returns
        // null; string() consumes the body, so it can be read only once.
        val errorBody = this.response()?.errorBody()?.string() ?: ""
        JSONObject(errorBody).let {
            Gson().fromJson(it.toString(), Message::class.java)
        }
    } catch (ex: Throwable) {
        null
    }
}

suspend fun <T> safeApiCall(call: suspend () -> Result<T>): Result<T> {
    // Runs the call on the IO dispatcher and turns every failure into a Result.Error instead of
    // throwing it.
    return withContext(Dispatchers.IO) {
        try {
            call()
        } catch (e: Throwable) {
            when (e) {
                is IOException -> Result.Error(Result.Error.Type.NETWORK)
                is HttpException -> {
                    val code = e.code()
                    val errorMessage = e.getErrorMessage()
                    Result.Error(
                        Result.Error.Type.HTTP,
                        code,
                        errorMessage
                    )
                }
                else -> {
                    Result.Error(Result.Error.Type.GENERIC)
                }
            }
        }
    }
}

suspend fun <T : Any> unsafeApiCall(call: suspend () -> T): T {
    // Keeps the caller's dispatcher and rethrows failures; an HTTP error carries the body's error
    // message, which may be null, with the original exception as its cause.
    return coroutineScope {
        try {
            call()
        } catch (e: Throwable) {
            when (e) {
                is IOException -> throw Throwable("Ocorreu um problema de conexão")
                is HttpException -> {
                    val errorMessage = e.getErrorMessage()
                    throw Throwable(errorMessage?.error?.message, e)
                }
                else -> throw e
            }
        }
    }
}
