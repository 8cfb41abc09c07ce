package br.com.velrerix.presentation.profile.flow.custom_views.church

import br.com.velrerix.models.TertiaryGroup

/** The church step's starting value: whether the member told of a cell, and the member's group. */
data class ProfileStepChurchInitialValue(val hasCellInfo: Boolean?, val tertiaryGroup: TertiaryGroup?) : java.io.Serializable
