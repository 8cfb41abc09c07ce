package br.com.velrerix.data.network.model.journey

/** A member's trail in the list of the member's trails: the same body as the trail's own detail. */
typealias JourneyTrailResponse = JourneyTrailDetailResponse
