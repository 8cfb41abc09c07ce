/*
 * A single-method interface, so a lambda can serve as the mapper.
 */
package o3

/** Maps a model that may be missing; the result is missing when there is nothing to map. */
fun interface EntityMapper<I, O> {
    fun map(input: I): O?
}
