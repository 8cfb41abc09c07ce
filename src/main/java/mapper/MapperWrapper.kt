/*
 * Adapts a mapper of non-null values to nullable input and output.
 */
package mapper

/** Maps a value that may be absent: null stays null. */
class MapperWrapper<I, O>(private val mapper: Mapper<I, O>) : Mapper<I?, O?> {
    override fun map(input: I?): O? = input?.let(mapper::map)
}
