package mapping

import mapper.Mapper

/** Maps each item of a list with the item mapper. */
class ItemListMapper<I, O>(private val itemMapper: Mapper<I, O>) : Mapper<List<I>, List<O>> {
    override fun map(input: List<I>): List<O> = input.map(itemMapper::map)
}
