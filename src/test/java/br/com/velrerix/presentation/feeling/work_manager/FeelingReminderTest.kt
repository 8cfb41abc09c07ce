/*
 * Robolectric tests for the feeling check-in reminders that the app's start puts into WorkManager
 * under one common tag. They read WorkManager's stored WorkSpec rows to check the repeat interval
 * and initial delay. They run SendFeelingNotificationWorker by hand with hand-built
 * WorkerParameters. They also call the daily and blacklist schedulers' decision and delay helpers
 * while the default time zone is shifted to fake a local clock. The real zone is captured when the
 * instance is created and put back after each test, and Koin is stopped too.
 */
package br.com.velrerix.presentation.feeling.work_manager

import android.app.NotificationManager
import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.util.UserSession
import backend.ChurchBackend
import br.com.velrerix.activities.HomeActivity
import br.com.velrerix.domain.model.feeling.FeelingHistoryFilterType
import br.com.velrerix.presentation.feeling.pages.main.FeelingDialogFragment
import br.com.velrerix.signIn
import br.com.velrerix.startBackend
import br.com.velrerix.waitUntil
import java.time.DayOfWeek
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import usecase.GetFeelingHistoryUseCase

@RunWith(RobolectricTestRunner::class)
class FeelingReminderTest {
    companion object {
        lateinit var backend: ChurchBackend

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()

        /**
         * Every reminder work item carries this tag, and enqueued() looks work up by it.
         */
        private const val COMMON_TAG = "br.com.velrerix.feeling_common_worker_tag"
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Cast to WorkManagerImpl to reach workDatabase. The getter reads the instance again on each
     * access instead of caching it.
     */
    private val workManager get() = WorkManager.getInstance(app) as WorkManagerImpl
    /**
     * Captured when the test instance is built, before any localTime call shifts the default, so
     * tearDown can restore it.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        stopKoin()
    }

    /**
     * Blocks on the future and keeps only ENQUEUED entries, so succeeded or cancelled work under
     * the tag is not counted.
     */
    private fun enqueued() = workManager.getWorkInfosByTag(COMMON_TAG).get().filter { it.state == WorkInfo.State.ENQUEUED }

    /** As WorkManager does: its database and the workers are used off the main thread. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /**
     * Loads the stored WorkSpec for the work's id, which exposes intervalDuration and
     * initialDelay. The !! fails the test if no row exists for that id.
     */
    private fun spec(work: WorkInfo): WorkSpec = offMain { workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!! }

    /** The app's start ran FeelingCheckWorker, which scheduled the recurrent reminder after the church's settings. */
    private fun startedReminder(): WorkInfo {
        // The single() below fails if the start enqueued more than one tagged reminder.
        waitUntil { enqueued().isNotEmpty() }
        return enqueued().single()
    }

    @Test
    fun theAppStartSchedulesTheDailyReminderWhoseNotificationOpensTheCheckIn() {
        val work = startedReminder()
        assertTrue(UserSession.getInstance().getBoolean("FEELING_MODULE_ENABLED", false))
        val spec = spec(work)
        // An interval of one day means the reminder is periodic and repeats daily.
        assertEquals(TimeUnit.DAYS.toMillis(1), spec.intervalDuration)

        // WorkManager runs the reminder once its delay is over.
        val direct = Executor { it.run() }
        // Run-attempt count and generation are both 0. The progress and foreground updaters return
        // futures that are never completed, so the worker must not depend on them to finish.
        val params = WorkerParameters(
            work.id, spec.input, work.tags, WorkerParameters.RuntimeExtras(), 0, 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(), { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() }
        )
        // Run through offMain so that doWork, like the WorkManager database, is used off the main
        // thread.
        assertEquals(ListenableWorker.Result.success(), offMain { SendFeelingNotificationWorker(app, params).doWork() })
        // Sending the notification raises the unanswered counter from its default of 0 to 1.
        assertEquals(1, UserSession.getInstance().getInt("br.com.velrerix.feeling_last_answered_counter", 0))
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Conte para nós como você está hoje.", shadowOf(notification).contentText)
        // The history keeps the scheduled reminder beside the notification sent.
        val history = GlobalContext.get().get<GetFeelingHistoryUseCase>()
        // Compares sets, so order and duplicates do not matter. The wait ends only once every
        // FeelingHistoryFilterType value appears at least once.
        waitUntil { runBlocking { history.execute().first() }.map { it.type }.toSet() == FeelingHistoryFilterType.values().toSet() }

        // Touching it opens the home hub, which asks the check-in at once.
        signIn(backend, backend.accounts.add("rute@igreja.com", "segredo", "Rute Alves"))
        // The intent saved in the notification's PendingIntent is the one a tap would deliver.
        val intent = shadowOf(notification.contentIntent).savedIntent
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Drains pending main-thread work, such as fragment transactions, before the fragment list
        // is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is FeelingDialogFragment })
    }

    @Test
    fun withNoMinimumSetByTheChurchTheRecurringReminderGoesOnAfterUnansweredOnes() {
        // The app's start is over: its check ran, and what it scheduled is the only work left.
        val checked = { workManager.getWorkInfosForUniqueWork("feeling_check").get().all { it.state == WorkInfo.State.SUCCEEDED } }
        waitUntil { checked() && enqueued().isNotEmpty() }
        // Three unanswered reminders, combined below with a church minimum of 0.
        UserSession.getInstance().putInt("br.com.velrerix.feeling_last_answered_counter", 3)
        backend.feelings.configuration["send_recovery_message_after"] = 0
        val daily = GlobalContext.get().get<DailyNotificationScheduler>()
        // The finally block puts the shared backend setting back to 2 and cancels the daily work,
        // so later tests in this class see the default state.
        try {
            daily.schedule()
            // Work tagged for the blacklist is skipped. The recurring work must still be enqueued
            // even with three reminders unanswered.
            waitUntil { enqueued().any { "br.com.velrerix.feeling_black_list_worker_tag" !in it.tags } }
            val recurring = enqueued().first { "br.com.velrerix.feeling_black_list_worker_tag" !in it.tags }
            assertEquals(TimeUnit.DAYS.toMillis(1), spec(recurring).intervalDuration)
        } finally {
            backend.feelings.configuration["send_recovery_message_after"] = 2
            daily.cancelWork()
        }
    }

    /** Sets the local clock to this week's Monday (plus [days]) at [hour]. */
    private fun localTime(days: Long, hour: Int) {
        // Monday of the current week in UTC, or today if today is a Monday.
        val monday = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // The target wall-clock time, expressed as UTC epoch milliseconds. For example, days 0 and
        // hour 8 give this Monday at 08:00.
        val local = monday.plusDays(days).atTime(hour, 0).toEpochSecond(ZoneOffset.UTC) * 1000
        // The zone offset is the target minus the real now, so local time reads as the target. The
        // offset stays within about a week, which fits in an Int of milliseconds.
        TimeZone.setDefault(SimpleTimeZone((local - System.currentTimeMillis()).toInt(), "local"))
    }

    /**
     * A tolerance of one minute absorbs the time that passes between setting the zone and
     * computing the delay.
     */
    private fun assertHours(expected: Long, millis: Long) =
        assertEquals(TimeUnit.HOURS.toMillis(expected).toDouble(), millis.toDouble(), 60_000.0)

    @Test
    fun remindersFollowTheUnansweredCountAndNineInTheMorning() {
        startedReminder()
        val koin = GlobalContext.get()
        val daily = koin.get<DailyNotificationScheduler>()
        val blackList = koin.get<BlackListNotificationScheduler>()

        // The recurrent reminder while fewer than minDays went unanswered; the blacklist one from there on.
        assertEquals(listOf(true, false, false), (1..3).map { daily.shouldNotify(it, 2) })
        assertEquals(listOf(false, true, true), (1..3).map { blackList.shouldNotify(it, 2) })
        // These are shared fields on SendFeelingNotificationScheduler. After zeroing them, daily
        // notifies at count 5 with minimum 0, while blacklist refuses count 5 even with minimum 2.
        SendFeelingNotificationScheduler.minDays = 0
        SendFeelingNotificationScheduler.maxDays = 0
        assertTrue(daily.shouldNotify(5, 0))
        assertEquals(false, blackList.shouldNotify(5, 2))

        // The recurrent reminder comes at nine: today before nine, tomorrow after; past minDays it isn't enqueued.
        daily.cancelWork()
        localTime(0, 8)
        daily.scheduleRecurringWork(0, 2)
        // Monday at 08:00 gives a first run at 09:00 the same day, a delay of 1 hour.
        assertHours(1, spec(enqueued().single()).initialDelay)
        daily.cancelWork()
        localTime(2, 14)
        daily.scheduleRecurringWork(2, 2)
        // Wednesday at 14:00 has passed nine, so the next run is Thursday at 09:00, 19 hours away.
        assertHours(19, spec(enqueued().single()).initialDelay)
        daily.cancelWork()
        // Count 3 with a minimum of 2 is past the recurring range, so cancelWork followed by this
        // call leaves nothing enqueued.
        daily.scheduleRecurringWork(3, 2)
        assertEquals(emptyList<WorkInfo>(), enqueued())

        // The blacklist reminder comes on the next Monday at nine, or today when it is a Monday before nine.
        localTime(0, 8)
        assertTrue(blackList.isMondayBeforeNine(Calendar.getInstance()))
        // Monday at 08:00 gives a delay of 1 hour, to 09:00 the same day.
        assertHours(1, blackList.calculateBlackListDelay())
        localTime(2, 14)
        // Wednesday at 14:00 gives next Monday at 09:00: 4 days plus 19 hours.
        assertHours(4 * 24 + 19, blackList.calculateBlackListDelay())
        localTime(0, 14)
        // Monday at 14:00 is already past nine, so the run moves to the following Monday: 6 days
        // plus 19 hours.
        assertHours(6 * 24 + 19, blackList.calculateBlackListDelay())
    }
}
