package br.com.velrerix.data.data_sources.feeling

import app.util.UserSession

/**
 * Implementation of the local data source for managing feelings data using shared preferences.
 *
 * @see [FeelingLocalDataSource]
 * @see [UserSession]
 */
internal class FeelingLocalDataSourceImpl : FeelingLocalDataSource {
    /**
     * Stored as a plain string under a fixed key; the format is whatever the caller last passed to
     * setLastFeelingDate.
     */
    override fun getLastFeelingDate(): String =
        UserSession.getInstance().getString("br.com.velrerix.last_feeling_date", "")

    override fun setLastFeelingDate(date: String) {
        UserSession.getInstance().putString("br.com.velrerix.last_feeling_date", date)
    }

    /**
     * Returns 0 when no counter has been stored yet, so a first run reads as nothing answered.
     */
    override fun getFeelingLastAnsweredCounter(): Int =
        UserSession.getInstance().getInt("br.com.velrerix.feeling_last_answered_counter", 0)

    override fun setFeelingLastAnsweredCounter(counter: Int) {
        UserSession.getInstance().putInt("br.com.velrerix.feeling_last_answered_counter", counter)
    }
}
