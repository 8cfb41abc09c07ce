/*
 * Small groups and the member's memberships, each returned as a Flow. Lists page by limit and
 * offset. associate links a user and a group by their resource URIs and emits the membership.
 * disassociate takes the membership's id.
 */
package repositories

import br.com.velrerix.domain.model.smallgroup.SmallGroup
import br.com.velrerix.domain.model.smallgroup.SmallGroupContentOf
import kotlinx.coroutines.flow.Flow
import membership.PendingGroupItem
import paging.BasicPageResultWrapper

interface SmallGroupRepository {
    fun getSmallGroups(limit: Int, offset: Int, hasContentOf: SmallGroupContentOf?): Flow<BasicPageResultWrapper<SmallGroup>>

    fun getMemberships(approved: Boolean, limit: Int, offset: Int): Flow<BasicPageResultWrapper<PendingGroupItem>>

    fun associate(userUri: String, groupUri: String): Flow<PendingGroupItem>

    fun disassociate(associationId: Long): Flow<Unit>
}
