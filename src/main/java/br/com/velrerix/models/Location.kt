package br.com.velrerix.models

import com.google.gson.annotations.SerializedName

/** Where a member lives. */
data class Location(@SerializedName("full_address") val fullAddress: String? = null)
