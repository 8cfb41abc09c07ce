/*
 * Base for feeling notification schedulers that work out when the next 9:00 AM falls and load
 * feeling configuration into shared day settings. initFeelingConfiguration collects configuration
 * on a background coroutine, updates the companion day values and the feature flag, then hands
 * each configuration to the subclass callback. millisUntilNotification builds on
 * getNextNotificationTime, which builds on setToNineAm.
 */
package br.com.velrerix.presentation.feeling.work_manager

import preferences.FeatureFlagStore
import usecase.GetLastFeelingAnsweredCounter
import usecase.ManageFeelingConfigurationUseCase
import model.FeelingConfiguration
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class SendFeelingNotificationScheduler(
    protected val getLastFeelingAnsweredCounter: GetLastFeelingAnsweredCounter
) : KoinComponent, CoroutineScope {
    /**
     * SupervisorJob keeps one failed launch from cancelling the other coroutines in this scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    private val feelingConfigRepository: ManageFeelingConfigurationUseCase by inject()

    companion object {
        // Shared by every instance of every subclass, these hold the defaults until a
        // configuration supplies values.
        var minDays = 2L
        var maxDays = 10L
        var notifyDays = 1L
    }

    private fun isHourPastNine(calendar: Calendar): Boolean = calendar[Calendar.HOUR_OF_DAY] > 9

    /**
     * For example, at 14:00 the target is 9:00 the next day, giving 19 hours, or 68,400,000 ms.
     */
    protected val millisUntilNotification: Long get() {
        val currentTime = Calendar.getInstance()
        val targetTime = getNextNotificationTime()
        return targetTime.timeInMillis - currentTime.timeInMillis
    }

    protected fun getNextNotificationTime() : Calendar {
        val now = Calendar.getInstance()

        // Only hours 10 through 23 move the date ahead, and lenient Calendar rolls the last day
        // into the next year.
        if (isHourPastNine(now)) {
            now.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR) + 1)
        }

        return setToNineAm(now)
    }

    protected fun initFeelingConfiguration(setup: (feelingConfiguration: FeelingConfiguration) -> Unit) {
        launch {
            // Each emission runs this block, and a null field keeps the previous value.
            feelingConfigRepository.observe().collect {
                minDays = it.minDays ?: minDays
                maxDays = it.maxDays ?: maxDays
                notifyDays = it.notifyDays ?: notifyDays
                val featureFlag = FeatureFlagStore.getInstance()
                featureFlag.putBoolean("FEELING_MODULE_ENABLED", it.isEnabled ?: false)
                setup(it)
            }
        }
    }

    /**
     * Zero marks a day value as unset, and only a configuration can set it to zero.
     */
    protected fun isMinDaysUnset() = minDays == 0L
    protected fun isMaxDaysUnset() = maxDays == 0L

    /**
     * Mutates and returns the passed instance, leaving milliseconds unchanged.
     */
    protected fun setToNineAm(calendar: Calendar) : Calendar{
        // Set time to 9:00 AM
        calendar.set(Calendar.HOUR_OF_DAY, 9)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        return calendar
    }
}
