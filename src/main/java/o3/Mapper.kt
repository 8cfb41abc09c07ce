/*
 * The base conversion that ItemMapper and MenuItemListMapper in this package extend.
 */
package o3

/** Turns one thing into another (a response into an entity, an entity into a request). */
interface Mapper<I, O> {
    fun map(input: I): O
}
