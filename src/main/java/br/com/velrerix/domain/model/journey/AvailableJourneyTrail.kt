/*
 * Parcelable journey trail record whose constructor is internal, so only this module can create
 * instances.
 */
package br.com.velrerix.domain.model.journey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ConsistentCopyVisibility makes the generated copy() internal too, matching the constructor.
 */
@OptIn(
    ConsistentCopyVisibility::class,
)
@Parcelize
data class AvailableJourneyTrail internal constructor(
    val id: Long,
    val name: String,
    val regional: Int?,
    val resourceUri: String,
    val subgroup: Int?,
    val tertiaryGroup: Int?,
    val thumbnail: String?,
    val totalStages: Int,
    val description: String,
) : Parcelable
