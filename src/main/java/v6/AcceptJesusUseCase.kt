/*
 * Suspends while the repository records the acceptance for the given live id.
 */
package v6

import repository.AcceptJesusRepository

/** The member accepted Jesus while watching the transmission [liveId]. */
class AcceptJesusUseCase(private val acceptJesusRepository: AcceptJesusRepository) {
    suspend operator fun invoke(liveId: Long) = acceptJesusRepository.acceptJesus(liveId)
}
