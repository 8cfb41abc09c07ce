/*
 * Body asking for password recovery for this email.
 */
package br.com.velrerix.models

data class PasswordRecoveryRequest(val email: String)
