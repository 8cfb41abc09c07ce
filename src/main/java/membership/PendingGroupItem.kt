package membership

import br.com.velrerix.domain.model.smallgroup.SmallGroup

/** The member's participation in [smallGroup]: asked for, or approved when [isVerified]. */
data class PendingGroupItem(val id: Long, val smallGroup: SmallGroup, val isVerified: Boolean)
