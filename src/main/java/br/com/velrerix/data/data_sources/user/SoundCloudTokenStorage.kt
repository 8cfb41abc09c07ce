/*
 * Reads and writes a SoundCloud access token and the time it was last updated, using the shared
 * UserSession singleton under two fixed keys. Saving writes both values together, so the stored
 * time matches the token stored with it.
 */
package br.com.velrerix.data.data_sources.user

import app.util.UserSession

class SoundCloudTokenStorage : UserLocalDataSource {
  /**
   * When no token has been stored, the default given here is returned instead.
   */
  override fun getAccessToken(): String =
    UserSession.getInstance().getString("br.com.velrerix.user_soundcloud_access_token", "")

  override fun saveAccessToken(token: String, updateTime: Long) {
    UserSession.getInstance().putString("br.com.velrerix.user_soundcloud_access_token", token)
    // The update time goes under a second key, which getAccessUpdateTime reads back.
    UserSession.getInstance().putLong("br.com.velrerix.user_soundcloud_access_update_time", updateTime)
  }
  override fun getAccessUpdateTime(): Long =
    UserSession.getInstance().getLong("br.com.velrerix.user_soundcloud_access_update_time")
}
