package br.com.velrerix.models

/** The login account of a person. */
data class User(
    val id: Int? = null,
    val email: String? = null,
    val name: String? = null
)
