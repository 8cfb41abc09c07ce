package br.com.velrerix.data.network.util

/** Runs a call to the backend; a failure is thrown with the server's or the connection's message, as [unsafeApiCall]. */
suspend fun networkCall(call: suspend () -> Unit) = unsafeApiCall(call)
