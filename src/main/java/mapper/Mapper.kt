/*
 * The single-method mapping contract; as a fun interface, it can be created from a lambda.
 */
package mapper

/** Turns one model into another (a response into an entity, an entity into a request). */
fun interface Mapper<I, O> {
    fun map(input: I): O
}
