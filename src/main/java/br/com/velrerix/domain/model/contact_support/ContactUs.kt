/*
 * Serializable value holding the subject and message text of a contact-us entry.
 */
package br.com.velrerix.domain.model.contact_support

import java.io.Serializable

data class ContactUs(
    val subject: String,
    val message: String,
) : Serializable
