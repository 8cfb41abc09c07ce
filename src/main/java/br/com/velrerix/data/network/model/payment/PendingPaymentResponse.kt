/*
 * A pending payment's app status, or null when app_status is absent.
 */
package br.com.velrerix.data.network.model.payment

import com.google.gson.annotations.SerializedName

data class PendingPaymentResponse(@SerializedName("app_status") val appStatus: String? = null)
