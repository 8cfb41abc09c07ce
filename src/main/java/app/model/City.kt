/*
 * City reference; every field is nullable, so callers must handle absence.
 */
package app.model

data class City(
    val id: Int?,
    val name: String?,
    val resourceUri: String?,
    val state: String?
)
