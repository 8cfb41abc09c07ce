/*
 * State reference whose fields, unlike City's, are all required.
 */
package app.model

class State(
    val id: Int,
    val name: String,
    val resourceUri: String,
    val slug: String
)
