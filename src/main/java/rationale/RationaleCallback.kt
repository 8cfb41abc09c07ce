/*
 * In PermissionHelper, confirm asks the system again and cancel reports the denial.
 */
package rationale

/** The answer to the explanation shown before a permission is asked again: ask it, or give up. */
interface RationaleCallback {
    fun confirm()

    fun cancel()
}
