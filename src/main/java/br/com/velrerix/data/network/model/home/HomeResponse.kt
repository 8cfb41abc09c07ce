package br.com.velrerix.data.network.model.home

import br.com.velrerix.data.network.model.preach.PreachResponse
import com.google.gson.annotations.SerializedName
import model.HomeRadio

/** The home page as the backend sends it. */
class HomeResponse(
    val menu: HomeMenuResponse? = null,
    val topics: List<HomeItemResponse> = emptyList(),
    val highlights: List<HomeItemResponse> = emptyList(),
    val categories: List<HomeItemResponse> = emptyList(),
    @SerializedName("bold_collection")
    val boldCollection: PreachResponse? = null,
    val collection: List<PreachResponse> = emptyList(),
    val banners: List<HomeItemResponse> = emptyList(),
    val radios: List<HomeRadio>? = null
)

/** The header: a greeting or message of the church. */
class HomeMenuResponse(val title: String? = null, val content: String? = null)

/** A banner, highlight, category or topic: what it shows, and the link or app action it opens. */
class HomeItemResponse(
    val title: String? = null,
    val image: String? = null,
    val url: String? = null,
    val action: String? = null
)
