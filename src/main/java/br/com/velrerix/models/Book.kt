package br.com.velrerix.models

/** A book of the bible: its name and its chapters, each a list of verses. */
data class Book(
    val name: String? = null,
    val chapters: List<List<String>>? = null
)
