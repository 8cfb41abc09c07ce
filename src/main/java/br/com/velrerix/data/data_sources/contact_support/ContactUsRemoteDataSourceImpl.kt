/*
 * Sends a contact-support request through the Retrofit service and returns the response body,
 * throwing HttpException on any non-2xx status.
 */
package br.com.velrerix.data.data_sources.contact_support

import br.com.velrerix.data.network.model.contact_support.ContactUsRequest
import br.com.velrerix.data.network.service.ContactUsService
import retrofit2.HttpException

class ContactUsRemoteDataSourceImpl(
    private val service: ContactUsService
) : ContactUsRemoteDataSource {
    override suspend fun sendContactSupport(request: ContactUsRequest): Any {
        with(service.sendContactSupport(request)) {
            // A 2xx reply with no body makes the !! throw NullPointerException.
            if (isSuccessful) return body()!!
            throw HttpException(this)
        }
    }
}
