/*
 * Maps items in order through itemMapper; null or empty input gives an empty list.
 */
package o3

import mapper.Mapper

/** Maps each item of a list that may be missing; a missing list gives an empty one. */
class NullableListMapper<I, O>(private val itemMapper: Mapper<I, O>) : Mapper<List<I>?, List<O>> {
    override fun map(input: List<I>?): List<O> = input.orEmpty().map(itemMapper::map)
}
