/*
 * Maps backend small-group and membership responses into app models. The membership mapper reuses
 * the group mapper for its nested group.
 */
package smallgroupmapping

import br.com.velrerix.data.network.model.smallgroup.SmallGroupMembershipResponse
import br.com.velrerix.data.network.model.smallgroup.SmallGroupResponse
import br.com.velrerix.domain.model.smallgroup.SmallGroup
import mapping.Mapper
import membership.PendingGroupItem

/** A small group as the backend sends it, as the app shows it. */
class ModelMapper : Mapper<SmallGroupResponse, SmallGroup> {
    override fun map(input: SmallGroupResponse): SmallGroup =
        SmallGroup(input.id, input.name.orEmpty(), input.description, input.resourceUri)
}

/** A participation as the backend sends it: approved ones are verified. */
class MembershipMapper(private val groupMapper: ModelMapper) : Mapper<SmallGroupMembershipResponse, PendingGroupItem> {
    override fun map(input: SmallGroupMembershipResponse): PendingGroupItem =
        PendingGroupItem(input.id, groupMapper.map(input.smallGroup), input.approved)
}
