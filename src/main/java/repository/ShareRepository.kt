/*
 * One suspend call that posts the content to share; its Result is untyped.
 */
package repository

import br.com.velrerix.common.model.Result
import share.ShareContent

interface ShareRepository {
    /** Success carries the ShareContent with the address to share. */
    suspend fun postShare(shareContent: ShareContent): Result<*>
}
