package br.com.velrerix.models

/** A photo to send to the backend, as a data URI in base64. */
data class Photo(val fileName: String, val contentType: String, val base64: String)
