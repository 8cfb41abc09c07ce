/*
 * Sends a contact-support message; the result is a Flow carrying Unit.
 */
package repository

import br.com.velrerix.domain.model.contact_support.ContactUs
import kotlinx.coroutines.flow.Flow

interface ContactUsRepository {
    fun sendContactSupport(contactUs: ContactUs): Flow<Unit>
}
