/*
 * One suspend call, keyed by the transmission's id, that returns nothing.
 */
package repository

/** Tells the church that the member accepted Jesus while watching a transmission. */
interface AcceptJesusRepository {
    suspend fun acceptJesus(liveId: Long)
}
