/*
 * Single-method contract: an untyped value pushed in from a binding.
 */
package bindable

/** A list adapter that takes its data as a binding hands it on. */
interface Bindable {
    fun setData(data: Any)
}
