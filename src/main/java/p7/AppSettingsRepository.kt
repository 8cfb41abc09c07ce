/*
 * share suspends until the share repository's postShare finishes and returns its result unchanged.
 */
package p7

import repository.ShareRepository
import share.ShareContent

/** The app's settings and actions on the member's behalf: sharing a section of the app. */
class AppSettingsRepository(private val shareRepository: ShareRepository) {
    suspend fun share(shareContent: ShareContent) = shareRepository.postShare(shareContent)
}
