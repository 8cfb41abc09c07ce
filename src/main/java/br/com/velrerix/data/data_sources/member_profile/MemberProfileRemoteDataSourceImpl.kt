/*
 * Turns member profile service calls into results that return response bodies directly, and raises
 * HttpException for any non-success response. Profile fetch and partial update take a URL and pass
 * only its last path segment as the uuid. Contestation requests are sent unchanged.
 */
package br.com.velrerix.data.data_sources.member_profile

import br.com.velrerix.data.network.model.member_profile.ContestationRequest
import br.com.velrerix.data.network.model.member_profile.MemberProfileRequest
import br.com.velrerix.data.network.service.MemberProfileService
import retrofit2.HttpException

internal class MemberProfileRemoteDataSourceImpl(private val service: MemberProfileService) :
    MemberProfileRemoteDataSource {

    override suspend fun patchMemberProfile(
        url: String,
        request: MemberProfileRequest
    ): MemberProfileResponse {
        // A URL ending in /profiles/abc yields the uuid abc, and a URL with no slash is passed
        // whole.
        return service.updateMemberProfile(
            uuid = url.substringAfterLast("/"),
            hashMap = request.hashMap
        ).run {
            if (isSuccessful) body()!! else throw HttpException(this)
        }
    }

    override suspend fun getMemberProfile(url: String): MemberProfileResponse {
        return service.getMemberProfile(
            uuid = url.substringAfterLast("/")
        ).run {
            if (isSuccessful) body()!! else throw HttpException(this)
        }
    }

    override suspend fun sendContestation(request: ContestationRequest): ContestationResponse {
        return service.sendContestation(request).run {
            if (isSuccessful) body()!! else throw HttpException(this)
        }
    }
}
