/*
 * An account deletion body: the chosen reason's id, which may be null, and whether the data is
 * deleted too.
 */
package br.com.velrerix.data.network.model.settings

import com.google.gson.annotations.SerializedName

data class DeleteAccountPayloadRequest(
    @SerializedName("reason")
    val reason: Int?,
    @SerializedName("delete_data")
    val deleteData: Boolean
)
