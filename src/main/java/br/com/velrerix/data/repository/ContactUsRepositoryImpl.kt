/*
 * Maps a ContactUs to a request body and sends it through the remote data source inside a cold
 * flow, so nothing is sent until the flow is collected.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.contact_support.ContactUsRemoteDataSource
import br.com.velrerix.data.network.util.unsafeApiCall as executeRequest
import br.com.velrerix.domain.model.contact_support.ContactUs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import mapper.toRequest
import repository.ContactUsRepository

class ContactUsRepositoryImpl(
    private val contactUsRemoteDataSource: ContactUsRemoteDataSource
) : ContactUsRepository {

    override fun sendContactSupport(contactUs: ContactUs): Flow<Unit> = flow {
        val body = toRequest(contactUs)

        executeRequest {
            contactUsRemoteDataSource.sendContactSupport(body)
            // Unit is emitted only after the call returns, signalling success.
            emit(Unit)
        }
    }
}
