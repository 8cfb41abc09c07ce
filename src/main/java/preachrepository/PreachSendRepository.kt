/*
 * Hands the preach id and progress to postPreachPlay and returns its Result as is, so callers
 * check for success there.
 */
package preachrepository

import br.com.velrerix.common.model.Result
import playprogress.PreachPlayProgress
import repositories.PreachRepository

/** Reports to the backend how far the member played a preach. */
class PreachSendRepository(private val preachRepository: PreachRepository) {
    suspend fun send(preachId: Int, playProgress: PreachPlayProgress): Result<*> =
        preachRepository.postPreachPlay(preachId, playProgress)
}
