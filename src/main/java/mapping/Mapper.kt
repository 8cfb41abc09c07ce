package mapping

/** Turns one kind of object into another. */
interface Mapper<I, O> {
    fun map(input: I): O
}
