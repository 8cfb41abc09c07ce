/*
 * Copies a contact message's subject and text into the request the backend takes.
 */
package mapper

import br.com.velrerix.data.network.model.contact_support.ContactUsRequest
import br.com.velrerix.domain.model.contact_support.ContactUs

fun toRequest(contactUs: ContactUs) = ContactUsRequest(subject = contactUs.subject, message = contactUs.message)
