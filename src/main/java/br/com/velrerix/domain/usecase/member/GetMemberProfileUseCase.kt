/*
 * Reads the member profile from the repository; getMemberProfile is the same call as invoke.
 */
package br.com.velrerix.domain.usecase.member

import repositories.MemberProfileRepository

/** The logged-in member's record. */
class GetMemberProfileUseCase(private val repository: MemberProfileRepository) {
    operator fun invoke() = repository.getMemberProfile()

    fun getMemberProfile() = invoke()
}
