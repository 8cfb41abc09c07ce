/*
 * The profile is read and updated as Flows of Result. An update takes the member's id and a map
 * from field names to new values, where nulls are allowed.
 */
package repositories

import br.com.velrerix.common.model.Result
import br.com.velrerix.domain.model.member_profile.MemberProfile
import kotlinx.coroutines.flow.Flow

/** The member's record at the church. */
interface MemberProfileRepository {
    fun getMemberProfile(): Flow<Result<MemberProfile>>

    fun updateMemberProfile(memberId: String, values: Map<String, Any?>): Flow<Result<MemberProfile>>
}
