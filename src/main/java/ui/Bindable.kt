/*
 * An untyped entry point for a binding to hand an adapter its items.
 */
package ui

/** A list adapter that takes its items as they come out of a binding. */
interface Bindable {
    fun setItemsFromObject(itemsList: Any?)
}
