/*
 * Gson shapes for live transmissions: channels and what each has on now, past transmissions paged
 * through the shared PagedListResponse, and reaction counts in both directions. The request
 * mirrors the response, sending each reaction id with how many times the member gave it.
 */
package br.com.velrerix.data.network.model.live

import br.com.velrerix.data.network.model.base.PagedListResponse
import com.google.gson.annotations.SerializedName

/** A transmission of a channel: on now when [live], else a past one with its recording. */
data class LiveResponse(
    val id: Long = 0,
    val title: String? = null,
    val url: String? = null,
    val live: Boolean = false,
    @SerializedName("start_date")
    val startDate: String? = null,
)

/** A channel of the church and the transmission it has on now, if any. */
data class LiveChannelResponse(val id: Long = 0, val name: String? = null, val live: LiveResponse? = null)

/** The live home: the channels and the first page of the past transmissions. */
data class LiveCheckResponse(
    val channels: List<LiveChannelResponse>? = null,
    val transmissions: PagedListResponse<List<LiveResponse>>? = null,
)

/** A reaction of a transmission and how many times the members gave it. */
data class LiveReactionItemResponse(val id: Long = 0, val name: String? = null, val count: Int = 0)

/** A transmission with its reactions counted. */
data class LiveReactionPageResponse(val live: LiveResponse? = null, val reactions: List<LiveReactionItemResponse>? = null)

/**
 * One reaction and a count. For example, id 3 with count 5 sends reaction 3 five times in a single
 * item.
 */
data class LiveReactionItemRequest(val id: Long, val count: Int)

/** Reactions a member gives to a transmission, each with how many times. */
data class LiveReactionPageRequest(val reactions: List<LiveReactionItemRequest>)
