/*
 * Runs once for each enqueued request on WorkManager's background thread, and chooses between two
 * reminder kinds from its input data. The same choice picks the notification text and the history
 * type, so a notification and its history entry always agree. Its collaborators come from Koin,
 * since the constructor takes only a context and its parameters.
 */
package br.com.velrerix.presentation.feeling.work_manager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.feeling.FeelingHistoryFilterType
import br.com.velrerix.domain.model.feeling.FeelingHistoryStatus
import br.com.velrerix.domain.model.feeling.FeelingHistoryType
import br.com.velrerix.presentation.feeling.notification.FeelingNotificationManager
import java.util.Date
import java.util.UUID
import model.FeelingHistoryItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import repositories.FeelingRepository
import usecase.SaveFeelingHistoryUseCase

/**
 * The feeling reminder the schedulers enqueue: shows the notification, counts one more unanswered reminder (sending a
 * feeling resets the count) and records the notification in the feeling history.
 */
class SendFeelingNotificationWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {
    private val feelingRepository: FeelingRepository by inject()
    private val feelingNotificationManager: FeelingNotificationManager by inject()
    private val saveFeelingHistoryUseCase: SaveFeelingHistoryUseCase by inject()

    override fun doWork(): Result {
        // Only the common type counts as recurrent; a missing or any other value falls to the
        // black-list text and type.
        val recurrent = inputData.getString("br.com.velrerix.feeling_notification_worker_type") ==
            "br.com.velrerix.feeling_notification_worker_type_common"
        val text = if (recurrent) R.string.feeling_notification_common else R.string.feeling_notification_black_list
        feelingNotificationManager.notify(applicationContext.getString(text))
        feelingRepository.increaseFeelingCount()
        // Each run saves one history entry, with a fresh id, the current time, SUCCESS status and
        // null as its last field.
        saveFeelingHistoryUseCase(
            listOf(
                FeelingHistoryItem(
                    UUID.randomUUID(), FeelingHistoryFilterType.NOTIFICATION,
                    if (recurrent) FeelingHistoryType.RECURRENT else FeelingHistoryType.BLACKLIST,
                    Date(), FeelingHistoryStatus.SUCCESS, null
                )
            )
        )
        return Result.success()
    }
}
