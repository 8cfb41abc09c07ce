/*
 * Forwards the member id and the key-to-value map unchanged to the repository, which performs the
 * update.
 */
package br.com.velrerix.domain.usecase.member

import repositories.MemberProfileRepository

/** Saves the values the member entered, by the keys of the steps they were entered at, on the member's record. */
class UpdateMemberProfileUseCase(private val repository: MemberProfileRepository) {
    fun updateMemberProfile(memberId: String, values: Map<String, Any?>) = repository.updateMemberProfile(memberId, values)
}
