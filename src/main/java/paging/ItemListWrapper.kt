/*
 * Runs the given list mapper over the whole list, then puts its result into a new BaseLightList.
 */
package paging

import br.com.velrerix.domain.model.base.BaseLightList
import mapping.Mapper

/** Maps a list with the given list mapper and wraps the result as a [BaseLightList]. */
class ItemListWrapper<I, O>(private val mapper: Mapper<List<I>, List<O>>) : Mapper<List<I>, BaseLightList<O>> {
    override fun map(input: List<I>): BaseLightList<O> = BaseLightList(mapper.map(input))
}
