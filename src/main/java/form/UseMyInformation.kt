/*
 * A mutable holder whose index every holder of the same instance sees change.
 */
package form

/** Which ticket (1, 2, ...) of a purchase the member filled with their own data; 0 while none. */
class UseMyInformation {
    var index: Int = 0
}
