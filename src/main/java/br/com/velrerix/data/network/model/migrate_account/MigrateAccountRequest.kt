package br.com.velrerix.data.network.model.migrate_account

/** A member who signed in with Google or Facebook and moves to an e-mail and password of their own. */
data class MigrateAccountRequest(
    val email: String,
    val password: String? = null
)
