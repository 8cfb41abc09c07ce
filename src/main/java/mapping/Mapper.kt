/*
 * Extends mapper.Mapper without adding members, so a mapping.Mapper fits wherever a mapper.Mapper
 * is expected.
 */
package mapping

/** Turns one kind of object into another. */
interface Mapper<I, O> : mapper.Mapper<I, O> {
    override fun map(input: I): O
}
