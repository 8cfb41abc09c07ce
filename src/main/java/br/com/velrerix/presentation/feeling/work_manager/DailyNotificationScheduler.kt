/*
 * Schedules the recurring common feeling notification for users whose answered-feeling counter is
 * still below the minimum days, or for every user when no minimum is set, and stores each state
 * change of that work as history. schedule first cancels every common-tagged request, which
 * includes the blacklist scheduler's work, then waits for the configuration, checks eligibility
 * and enqueues a periodic request that repeats every notifyDays days. The enqueued request's
 * WorkInfo is observed, and every update is saved on a background coroutine.
 */
package br.com.velrerix.presentation.feeling.work_manager

import android.content.Context
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import br.com.velrerix.domain.model.feeling.FeelingHistoryFilterType
import br.com.velrerix.domain.model.feeling.FeelingHistoryStatus
import br.com.velrerix.domain.model.feeling.FeelingHistoryType
import usecase.GetLastFeelingAnsweredCounter
import usecase.SaveFeelingHistoryUseCase
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.FeelingConfiguration
import model.FeelingHistoryItem

class DailyNotificationScheduler(
    getLastFeelingAnsweredCounter: GetLastFeelingAnsweredCounter,
    private val saveFeelingHistoryUseCase: SaveFeelingHistoryUseCase,
    private val context: Context,
) : SendFeelingNotificationScheduler(getLastFeelingAnsweredCounter) {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    fun schedule() {
        cancelWork()

        initFeelingConfiguration {
            onFeelingConfiguration(it)
        }
    }

    private fun onFeelingConfiguration(configuration: FeelingConfiguration) {
        val lastFeelingCounter = getLastFeelingAnsweredCounter()

        // isEnabled must be exactly true, and a null value counts as disabled.
        if (shouldNotify(lastFeelingCounter, minDays) && configuration.isEnabled == true) {
            scheduleRecurringWork(lastFeelingCounter, minDays)
        }
    }

    /**
     * With minDays 3, counters 0 to 2 qualify and 3 does not, while an unset minimum lets any
     * counter through.
     */
    fun shouldNotify(
        lastFeelingCounter: Int,
        minDays: Long,
    ) = lastFeelingCounter < minDays || isMinDaysUnset()

    private fun observeWork(workId: UUID) {
        // observeForever must be called on the main thread, so scheduleRecurringWork has to run
        // there.
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(workId).observeForever { workInfo ->
            onWorkInfoChanged(workId, workInfo)
        }
    }

    private fun onWorkInfoChanged(
        workId: UUID,
        workInfo: WorkInfo?,
    ) {
        workInfo?.let {
            saveNotificationInfo(workId, it.state.toString())
        }
    }

    private fun saveNotificationInfo(
        workId: UUID,
        state: String,
    ) {
        val status = state.toFeelingHistoryStatus()

        // A new Default-dispatcher scope keeps the save out of the observer's main-thread
        // callback. The schedule date is notifyDays ahead of now, so 1 day adds 86,400,000 ms.
        CoroutineScope(Dispatchers.Default).launch {
            val historyItems =
                listOf(
                    FeelingHistoryItem(
                        uuid = workId,
                        type = FeelingHistoryFilterType.SCHEDULER,
                        notificationType = FeelingHistoryType.RECURRENT,
                        workedAt = Date(),
                        status = status,
                        scheduleDate = Date(Date().time + DAYS.toMillis(notifyDays)),
                    ),
                )
            saveFeelingHistoryUseCase.invoke(historyItems)
        }
    }

    fun cancelWork() {
        // The blacklist scheduler's requests also carry this tag, so this call cancels them as
        // well.
        WorkManager.getInstance(context).cancelAllWorkByTag("br.com.velrerix.feeling_common_worker_tag")
    }

    /**
     * Any state other than ENQUEUED, RUNNING or SUCCEEDED is recorded as ERROR.
     */
    private fun String.toFeelingHistoryStatus() =
        when (this) {
            "ENQUEUED", "RUNNING" -> FeelingHistoryStatus.LOADING
            "SUCCEEDED" -> FeelingHistoryStatus.SUCCESS
            else -> FeelingHistoryStatus.ERROR
        }

    fun scheduleRecurringWork(
        lastFeelingCounter: Int,
        minDays: Long,
    ) {
        // The first run waits the inherited millisUntilNotification, and later runs follow the
        // notifyDays period.
        val delay = millisUntilNotification
        val request =
            PeriodicWorkRequest.Builder(
                SendFeelingNotificationWorker::class.java,
                notifyDays,
                DAYS,
            ).setInitialDelay(
                delay,
                MILLISECONDS,
            ).addTag("br.com.velrerix.feeling_common_worker_tag").setInputData(
                workDataOf(
                    "br.com.velrerix.feeling_notification_worker_type" to
                        "br.com.velrerix.feeling_notification_worker_type_common",
                ),
            ).build()

        // This check repeats the eligibility rule, so a counter above a set minDays never enqueues
        // even when called directly.
        if (lastFeelingCounter <= minDays.toInt() || minDays == 0L) {
            WorkManager.getInstance(context).enqueue(request)
            observeWork(request.id)
        }
    }
}
