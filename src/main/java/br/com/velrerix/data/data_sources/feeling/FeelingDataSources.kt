/*
 * Splits feeling data between the backend, which creates, updates and lists feelings, and the
 * device, which holds only a date string and a counter that callers read and write back.
 */
package br.com.velrerix.data.data_sources.feeling

import br.com.velrerix.data.network.model.feeling.FeelingRequest
import br.com.velrerix.data.network.model.feeling.FeelingResponse

/** The member's feelings at the church. */
interface FeelingRemoteDataSource {
    suspend fun postFeeling(feelingRequest: FeelingRequest): FeelingResponse
    suspend fun patchFeeling(feelingRequest: FeelingRequest): FeelingResponse
    suspend fun getFeeling(): List<FeelingResponse>
}

/** What the device keeps of the feelings: when the last was sent and how many reminders went unanswered since. */
interface FeelingLocalDataSource {
    fun getLastFeelingDate(): String
    fun setLastFeelingDate(date: String)
    fun getFeelingLastAnsweredCounter(): Int
    fun setFeelingLastAnsweredCounter(counter: Int)
}
