/*
 * Fetches the current terms as a plain list and accepts all of them at once with one body.
 */
package br.com.velrerix.data.data_sources.termsofuse

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseBody
import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.data.network.model.termsofuse.TermOfUse

interface TermsOfUseDataSource {
    suspend fun getTermsOfUse(): List<TermOfUse>

    suspend fun acceptAllTermsOfUse(body: AcceptTermsOfUseBody): AcceptTermsOfUseResponse
}
