/*
 * Typed counterpart that receives data of type T from a binding.
 */
package bindable

/** A list adapter whose items a binding hands on. */
interface BindableAdapter<T> {
    fun setData(data: T)
}
