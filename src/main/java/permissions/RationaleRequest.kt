/*
 * The same choice as RationaleCallback, which PermissionHelper uses instead.
 */
package permissions

/** A permission request waiting on the reason shown to the member: go on asking, or give up. */
interface RationaleRequest {
    fun proceed()
    fun cancel()
}
