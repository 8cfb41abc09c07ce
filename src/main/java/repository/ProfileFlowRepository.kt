package repository

import br.com.velrerix.domain.model.profile.ProfileFlow
import kotlinx.coroutines.flow.Flow

/** The sections of the member's profile, each with its steps and how much of it is filled. */
interface ProfileFlowRepository {
    fun getProfileFlow(): Flow<List<ProfileFlow>>
}
