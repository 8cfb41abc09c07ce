/*
 * Schedules a repeating feeling notification for users whose answered-feeling counter has reached
 * the minimum number of days, and records each state change of that work as history. schedule
 * clears earlier blacklist-tagged work, waits for the feeling configuration, checks eligibility
 * and builds a periodic request whose first run is usually next Monday at nine. Once the request
 * is enqueued, its WorkInfo is observed and every update is saved on a background coroutine.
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
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.FeelingConfiguration
import model.FeelingHistoryItem

class BlackListNotificationScheduler(
    getLastFeelingAnsweredCounter: GetLastFeelingAnsweredCounter,
    private val saveFeelingHistoryUseCase: SaveFeelingHistoryUseCase,
    private val context: Context,
) : SendFeelingNotificationScheduler(getLastFeelingAnsweredCounter) {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + SupervisorJob()

    fun schedule() {
        // Cancelling first means a repeated call replaces the blacklist-tagged request instead of
        // adding a second one.
        cancelWork()

        initFeelingConfiguration {
            onFeelingConfiguration(it)
        }
    }

    private fun onFeelingConfiguration(configuration: FeelingConfiguration) {
        val lastFeelingCounter = getLastFeelingAnsweredCounter()

        // Both the counter rule and the flag must pass, and a null isEnabled counts as disabled.
        if (shouldNotify(lastFeelingCounter, minDays) && configuration.isEnabled == true) {
            scheduleWork(lastFeelingCounter, minDays)
        }
    }

    fun scheduleWork(lastFeelingCounter: Int, minDays: Long) {
        // The counter picks the worker type sent as input data and the first delay. A counter
        // equal to minDays takes the inherited delay, and any other counter waits for
        // calculateBlackListDelay, so with minDays 3 a counter of 5 gets the blacklist type.
        val (type, delay) =
            if (lastFeelingCounter == minDays.toInt()) {
                Pair("br.com.velrerix.feeling_notification_worker_type_remember", millisUntilNotification)
            } else {
                Pair("br.com.velrerix.feeling_notification_worker_type_black_list", calculateBlackListDelay())
            }

        // After the initial delay the work repeats every maxDays days. Both tags are added, so
        // cancelling by the common tag also removes this request.
        val request =
            PeriodicWorkRequest.Builder(
                SendFeelingNotificationWorker::class.java,
                maxDays,
                TimeUnit.DAYS,
            ).setInitialDelay(
                delay,
                TimeUnit.MILLISECONDS,
            ).addTag("br.com.velrerix.feeling_common_worker_tag")
                .addTag("br.com.velrerix.feeling_black_list_worker_tag")
                .setInputData(workDataOf("br.com.velrerix.feeling_notification_worker_type" to type))
                .build()

        // Only a counter strictly above minDays enqueues the request and starts observing it.
        if (lastFeelingCounter > minDays.toInt()) {
            WorkManager.getInstance(context).enqueue(request)
            observeWork(request.id)
        }
    }

    fun shouldNotify(
        lastFeelingCounter: Int,
        minDays: Long,
    ): Boolean {
        // With maxDays unset no user is eligible, whatever the counter.
        if (isMaxDaysUnset()) return false

        return lastFeelingCounter >= minDays
    }

    /**
     * Uses the device's default time zone, so Monday 08:59 gives true and Monday 09:00 gives
     * false.
     */
    fun isMondayBeforeNine(instance: Calendar) =
        instance[Calendar.DAY_OF_WEEK] == Calendar.MONDAY &&
            instance[Calendar.HOUR_OF_DAY] < 9

    fun observeWork(workId: UUID) {
        // observeForever has no lifecycle owner, and LiveData requires it to be called on the main
        // thread, so scheduleWork must run there.
        WorkManager.getInstance(context).getWorkInfoByIdLiveData(workId).observeForever { workInfo ->
            onWorkInfoChanged(workId, workInfo)
        }
    }

    private fun onWorkInfoChanged(
        workId: UUID,
        workInfo: WorkInfo?,
    ) {
        workInfo?.let {
            // The enum name of the WorkInfo state is what toFeelingHistoryStatus maps.
            saveNotificationInfo(workId, it.state.toString())
        }
    }

    fun saveNotificationInfo(
        workId: UUID,
        state: String,
    ) {
        val status = state.toFeelingHistoryStatus()

        // A fresh Default-dispatcher scope lets the main-thread observer callback return at once.
        // Each state change stores one item keyed by the work id, with a schedule date maxDays
        // ahead, so 7 days adds 604,800,000 ms.
        CoroutineScope(Dispatchers.Default).launch {
            val historyItems =
                listOf(
                    FeelingHistoryItem(
                        uuid = workId,
                        type = FeelingHistoryFilterType.SCHEDULER,
                        notificationType = FeelingHistoryType.BLACKLIST,
                        workedAt = Date(),
                        status = status,
                        scheduleDate = Date(Date().time + TimeUnit.DAYS.toMillis(maxDays)),
                    ),
                )
            saveFeelingHistoryUseCase.invoke(historyItems)
        }
    }

    fun cancelWork() {
        // Removes only requests that carry the blacklist tag.
        WorkManager.getInstance(context).cancelAllWorkByTag("br.com.velrerix.feeling_black_list_worker_tag")
    }

    /**
     * BLOCKED, FAILED, CANCELLED and any other name fall through to ERROR.
     */
    fun String.toFeelingHistoryStatus() =
        when (this) {
            "ENQUEUED", "RUNNING" -> FeelingHistoryStatus.LOADING
            "SUCCEEDED" -> FeelingHistoryStatus.SUCCESS
            else -> FeelingHistoryStatus.ERROR
        }

    // Avança até a próxima segunda-feira, a menos que hoje já seja segunda antes das 9h.
    fun calculateBlackListDelay(): Long {
        val instance: Calendar = Calendar.getInstance()

        val calendar =
            if (isMondayBeforeNine(instance)) {
                setToNineAm(instance)
            } else {
                var dayOfWeek: Int = instance[Calendar.DAY_OF_WEEK]
                // Steps one day at a time until the next Monday (from a Monday at nine or later, the
                // one after); from a Wednesday that is five steps.
                // Calendar is lenient by default, so day 366 rolls into the next year.
                do {
                    val dayOfYear: Int = instance[Calendar.DAY_OF_YEAR]
                    instance[Calendar.DAY_OF_YEAR] = dayOfYear + 1
                    dayOfWeek = instance[Calendar.DAY_OF_WEEK]
                } while (dayOfWeek != Calendar.MONDAY)
                setToNineAm(instance)
            }

        // From Monday 08:00, once the time is set to nine, the result is 3,600,000 ms.
        // absoluteValue keeps the result non-negative.
        return (calendar.timeInMillis - Date().time).absoluteValue
    }
}
