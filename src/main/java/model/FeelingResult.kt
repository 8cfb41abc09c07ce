package model

/** Whether today's feeling question is still open, and the answer already given. */
data class FeelingResult(val isQuestionOpen: Boolean?, val answer: Feeling?)
