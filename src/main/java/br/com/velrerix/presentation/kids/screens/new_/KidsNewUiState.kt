package br.com.velrerix.presentation.kids.screens.new_

import br.com.velrerix.domain.model.kids.Kid

/**
 * The registration form's page (0 the kid, 1 its restrictions), the kid being edited (null for a new one),
 * whether the church lets kids be checked in and out by themselves, and the last save's error.
 */
data class KidsNewUiState(
    val step: Int = 0,
    val kid: Kid? = null,
    val checkInAuthorized: Boolean = false,
    val errorMessage: String = "",
)
