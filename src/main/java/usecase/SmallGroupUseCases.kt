/*
 * Single-call use cases, each over one SmallGroupRepository. Three of them list groups page by
 * page with limit and offset, and two of them ask for or end a membership.
 */
package usecase

import repositories.SmallGroupRepository

/** The groups the member may ask to join. */
class GetAvailableSmallGroupsUseCase(private val repository: SmallGroupRepository) {
    /**
     * Passes null as the repository's third argument.
     */
    operator fun invoke(limit: Int, offset: Int) = repository.getSmallGroups(limit, offset, null)
}

/** The groups the member asked to join, not yet approved. */
class GetPendingSmallGroupsUseCase(private val repository: SmallGroupRepository) {
    /**
     * The pending and approved lists share getMemberships: false asks for pending memberships and
     * true asks for approved ones.
     */
    operator fun invoke(limit: Int, offset: Int) = repository.getMemberships(false, limit, offset)
}

/** The groups the member takes part in. */
class GetApprovedSmallGroupsUseCase(private val repository: SmallGroupRepository) {
    operator fun invoke(limit: Int, offset: Int) = repository.getMemberships(true, limit, offset)
}

/** Asks for the member's participation in a group. */
class AssociateSmallGroupUseCase(private val repository: SmallGroupRepository) {
    /**
     * Both the member and the group are given by their URIs, not by ids.
     */
    operator fun invoke(userUri: String, groupUri: String) = repository.associate(userUri, groupUri)
}

/** Ends a participation, or withdraws its request. */
class DisassociateSmallGroupUseCase(private val repository: SmallGroupRepository) {
    /**
     * Takes the membership's Long id, not a group.
     */
    operator fun invoke(associationId: Long) = repository.disassociate(associationId)
}
