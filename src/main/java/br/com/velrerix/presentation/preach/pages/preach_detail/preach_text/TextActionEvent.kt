package br.com.velrerix.presentation.preach.pages.preach_detail.preach_text

/** An action on the preach's text, with the text it acts on. */
data class TextActionEvent(
    val action: PreachDetailTextAction,
    val text: String
)
