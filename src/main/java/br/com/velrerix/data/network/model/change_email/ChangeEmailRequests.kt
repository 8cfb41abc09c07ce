package br.com.velrerix.data.network.model.change_email

/** Asks the backend to send a token to the new e-mail. */
data class ChangeEmailRequest(val email: String)

/** The token the member received at the new e-mail; the backend then makes it the account's e-mail. */
data class ValidateTokenRequest(val token: String)
