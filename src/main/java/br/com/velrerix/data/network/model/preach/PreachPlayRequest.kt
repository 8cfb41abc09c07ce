/*
 * A play of a sermon's media, with the total and current time as whole numbers under total_time
 * and current_time.
 */
package br.com.velrerix.data.network.model.preach

import com.google.gson.annotations.SerializedName

data class PreachPlayRequest(
    val media: String,
    @SerializedName("total_time")
    val totalTime: Int,
    @SerializedName("current_time")
    val currentTime: Int
)
