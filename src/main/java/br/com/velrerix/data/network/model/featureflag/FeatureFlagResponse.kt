package br.com.velrerix.data.network.model.featureflag

/** A feature flag of the church: its key ("journey", "kids") and whether it is on. */
data class FeatureFlagResponse(val key: String, val enabled: Boolean)
