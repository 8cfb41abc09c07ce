/*
 * Runs as a WorkManager job that asks the daily and black-list notification schedulers, both
 * supplied by Koin, to schedule, then reports success.
 */
package br.com.velrerix.presentation.feeling.work_manager

import android.content.Context
import androidx.work.WorkerParameters
import androidx.work.Worker
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeelingCheckWorker(
    appContext: Context,
    params: WorkerParameters
) :
    Worker(appContext, params), KoinComponent {
    companion object

    private val dailyNotificationScheduler: DailyNotificationScheduler by inject()
    private val blackListNotificationScheduler: BlackListNotificationScheduler by inject()

    /**
     * The two schedule calls run one after the other on the worker thread, and success is returned
     * once both return.
     */
    override fun doWork(): Result {
        dailyNotificationScheduler.schedule()
        blackListNotificationScheduler.schedule()
        return Result.success()
    }
}
