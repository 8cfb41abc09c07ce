package br.com.velrerix.models

/** The member's notes, as the server lists them. */
class NotesResponse(
    @JvmField
    val notes: MutableList<Note>? = null
)
