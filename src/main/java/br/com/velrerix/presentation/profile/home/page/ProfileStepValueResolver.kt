/*
 * Picks a step's initial value from the member. "profile_type" maps to the profile type's value,
 * and "tertiarygroup_name" maps to a church value built from cell info and tertiary group. Any
 * other key uses whatever the member returns for that key.
 */
package br.com.velrerix.presentation.profile.home.page

import br.com.velrerix.domain.model.member_profile.MemberProfile
import br.com.velrerix.domain.model.profile.ProfileStep
import br.com.velrerix.presentation.profile.flow.custom_views.church.ProfileStepChurchInitialValue

object ProfileStepValueResolver {

    fun resolveValue(step: ProfileStep, member: MemberProfile): Any? {
        return when (step.key) {
            "profile_type" -> member.profile_type_obj?.value
            "tertiarygroup_name" -> ProfileStepChurchInitialValue(
                member.has_cell_info,
                member.tertiaryGroup,
            )
            else -> member.getValueFrom(step.key)
        }
    }
}
