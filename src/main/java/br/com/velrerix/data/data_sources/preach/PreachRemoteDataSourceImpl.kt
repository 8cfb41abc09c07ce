/*
 * Wraps each PreachService call for the preach data layer, turning Retrofit responses into plain
 * results for the PreachRemoteDataSource contract. Every method makes one service call, then in a
 * run block on the response throws HttpException for a non-success status and otherwise returns
 * the body. Only getPreachSeries chooses among several endpoints, based on its flags.
 */
package br.com.velrerix.data.data_sources.preach

import br.com.velrerix.data.network.model.preach.PreachPlayRequest
import br.com.velrerix.data.network.service.PreachService
import retrofit2.HttpException

class PreachRemoteDataSourceImpl(
    private val service: PreachService,
) : PreachRemoteDataSource {
    /**
     * Flags are checked in order: recently played beats recently added, which beats most popular.
     * For example, isRecentlyAdded = true and isMostPopular = true calls the recently-added
     * endpoint. Those three endpoints get only page and perPage, so the other filters are dropped.
     * A null or false flag falls through to the full filtered query.
     */
    override suspend fun getPreachSeries(
        page: Int?,
        perPage: Int?,
        random: Boolean?,
        lead: String?,
        isRecentlyPlayed: Boolean?,
        isRecentlyAdded: Boolean?,
        isMostPopular: Boolean?,
        icon: String?,
        orderBy: Boolean?,
        order: String?,
        category: Boolean?,
        postTag: Boolean?,
        postAuthor: Boolean?,
        containCategories: Boolean?,
        search: String?,
        include: String?,
        notShow: Boolean?,
        postLike: Boolean?
    ) = when {
        isRecentlyPlayed == true -> service.getPreachSeriesRecentlyPlayed(
            page,
            perPage
        )
        isRecentlyAdded == true -> service.getPreachSeriesRecentlyAdded(
            page,
            perPage
        )
        isMostPopular == true -> service.getPreachSeriesMostPopular(
            page,
            perPage
        )
        else -> service.getPreachSeries(
            page,
            perPage,
            random,
            lead,
            icon,
            orderBy,
            order,
            category,
            postTag,
            postAuthor,
            containCategories,
            search,
            include,
            notShow,
            postLike,
        )
    }.run {
        // The receiver here is the Response from whichever branch ran, so one check covers all
        // four endpoints. The exception keeps the response, so callers can read its status code. A
        // successful response with a null body fails at the !! with NullPointerException.
        if (isSuccessful.not()) throw HttpException(this)
        body()!!
    }

    override suspend fun getPreachCategories(
        page: Int,
        perPage: Int,
        random: Boolean?,
        hideEmpty: Boolean?
    ) = service.getPreachCategories(
        page,
        perPage,
        random,
        hideEmpty,
    ).run {
        if (isSuccessful.not()) throw HttpException(this)
        body()!!
    }

    override suspend fun getPreachDetail(id: Int) = service.getPreachDetail(id).run {
        if (isSuccessful.not()) throw HttpException(this)
        body()!!
    }

    override suspend fun getPreachSeriesDetail(id: Int) = service.getPreachSeriesDetail(id).run {
        if (isSuccessful.not()) throw HttpException(this)
        body()!!
    }

    override suspend fun getPreaches(
        page: Int?,
        perPage: Int?,
        seriesId: Int?,
        icon: String?,
        orderByDate: Boolean?
    ) = service.getPreaches(
        page,
        perPage,
        seriesId,
        icon,
        orderByDate,
    ).run {
        if (isSuccessful.not()) throw HttpException(this)
        body()!!
    }

    override suspend fun getRelatedPreaches(page: Int, perPage: Int, id: Int, lead: Int?) =
        service.getRelatedPreaches(page, perPage, id, lead).run {
            if (isSuccessful.not()) throw HttpException(this)
            body()!!
        }

    /**
     * Uses the same success check and non-null body rule as the other calls, with no arguments.
     */
    override suspend fun getUserSoundcloudAccessToken() =
        service.getUserSoundcloudAccessToken().run {
            if (isSuccessful.not()) throw HttpException(this)
            body()!!
        }

    /**
     * Sends the same request type as postPreachPlay to the same id, differing only in the HTTP
     * method the service uses.
     */
    override suspend fun patchPreachPlay(id: Int, body: PreachPlayRequest) =
        service.patchPreachPlay(id, body).run {
            if (isSuccessful.not()) throw HttpException(this)
            body()!!
        }

    override suspend fun postPreachPlay(id: Int, body: PreachPlayRequest) =
        service.postPreachPlay(id, body).run {
            if (isSuccessful.not()) throw HttpException(this)
            body()!!
        }
}
