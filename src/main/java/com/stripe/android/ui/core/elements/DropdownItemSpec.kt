package com.stripe.android.ui.core.elements

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class for a single item within a dropdown.
 */
@Serializable
data class DropdownItemSpec(
    @SerialName(value = "api_value")
    val apiValue: String? = null,
    @SerialName(value = "display_text")
    val displayText: String = "Other"
)
