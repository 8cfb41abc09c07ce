package smallgroups

import br.com.velrerix.domain.model.smallgroup.SmallGroup
import membership.PendingGroupItem

/** The small groups screen: the groups loaded in each list, whether more pages remain, and the group chosen to leave. */
data class SmallGroupsState(
    val availableGroups: List<SmallGroup> = emptyList(),
    val pendingGroups: List<PendingGroupItem> = emptyList(),
    val approvedGroups: List<PendingGroupItem> = emptyList(),
    val hasMoreAvailable: Boolean = false,
    val hasMorePending: Boolean = false,
    val hasMoreApproved: Boolean = false,
    val selectedGroup: PendingGroupItem? = null,
)
