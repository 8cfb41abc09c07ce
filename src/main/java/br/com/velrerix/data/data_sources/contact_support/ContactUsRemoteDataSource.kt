/*
 * One suspending call that sends a support request; its result is untyped (Any).
 */
package br.com.velrerix.data.data_sources.contact_support

import br.com.velrerix.data.network.model.contact_support.ContactUsRequest

interface ContactUsRemoteDataSource {
    suspend fun sendContactSupport(request: ContactUsRequest): Any
}
