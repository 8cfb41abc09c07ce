/*
 * The token and its time are saved together, so the update time always belongs to the stored
 * token.
 */
package br.com.velrerix.data.data_sources.user

/** The member's SoundCloud access token and when it was fetched (0 when never). */
interface UserLocalDataSource {
    fun getAccessToken(): String

    fun saveAccessToken(token: String, updateTime: Long)

    fun getAccessUpdateTime(): Long
}
