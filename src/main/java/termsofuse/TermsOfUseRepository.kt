/*
 * The contract for reading the terms of use and accepting them, with each call answering through a
 * Flow.
 */
package termsofuse

import br.com.velrerix.data.network.model.termsofuse.AcceptTermsOfUseResponse
import br.com.velrerix.data.network.model.termsofuse.TermOfUse
import kotlinx.coroutines.flow.Flow

interface TermsOfUseRepository {
    fun getTermsOfUse(): Flow<List<TermOfUse>>

    fun acceptAllTermsOfUse(terms: List<Int>): Flow<AcceptTermsOfUseResponse>
}
