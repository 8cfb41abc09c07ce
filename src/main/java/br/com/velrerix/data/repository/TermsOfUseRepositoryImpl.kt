/*
 * Fetches and accepts the terms of use as cold single-emission flows that run on the injected
 * dispatcher.
 */
package br.com.velrerix.data.repository

import br.com.velrerix.data.data_sources.termsofuse.TermsOfUseDataSource
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseBody
import br.com.velrerix.data.network.util.unsafeApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import termsofuse.TermsOfUseRepository

class TermsOfUseRepositoryImpl(
    private val dataSource: TermsOfUseDataSource,
    private val dispatcher: CoroutineDispatcher
) : TermsOfUseRepository {

    /**
     * flowOn moves the data source call onto the dispatcher, while collectors stay on their own
     * context.
     */
    override fun getTermsOfUse() = flow { emit(unsafeApiCall { dataSource.getTermsOfUse() }) }.flowOn(dispatcher)

    /**
     * All term ids go in one body, so they are accepted in a single request.
     */
    override fun acceptAllTermsOfUse(terms: List<Int>) =
        flow { emit(unsafeApiCall { dataSource.acceptAllTermsOfUse(AcceptTermsOfUseBody(terms)) }) }.flowOn(dispatcher)
}
