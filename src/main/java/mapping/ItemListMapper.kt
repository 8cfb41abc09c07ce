/*
 * The mapping package's list mapper. It takes a mapper.Mapper for the items and is itself a
 * mapping.Mapper.
 */
package mapping

/** Maps each item of a list with the given mapper, keeping the order. */
class ItemListMapper<I, O>(private val mapper: mapper.Mapper<I, O>) : Mapper<List<I>, List<O>> {
    override fun map(input: List<I>): List<O> = input.map(mapper::map)
}
