/*
 * Keeps feeling reminder data on the device: the unanswered count comes from the repository,
 * history is saved to and read from the DAO, and the configuration is fetched remotely and then
 * read back from the DAO. The flows run on Dispatchers.IO and are cold, so their work happens on
 * each collection.
 */
package usecase

import br.com.velrerix.data.network.service.FeelingService
import br.com.velrerix.data.room.feeling.model.FeelingConfigurationEntity
import br.com.velrerix.data.room.feeling.model.FeelingHistoryEntity
import br.com.velrerix.domain.model.feeling.FeelingHistoryFilterType
import br.com.velrerix.domain.model.feeling.FeelingHistoryStatus
import br.com.velrerix.domain.model.feeling.FeelingHistoryType
import feelingdao.FeelingDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import model.FeelingConfiguration
import model.FeelingHistoryItem
import java.util.Date
import repositories.FeelingRepository
import s8.FeelingHistory

/** How many feeling reminders went unanswered since the member last sent a feeling. */
class GetLastFeelingAnsweredCounter(private val feelingRepository: FeelingRepository) {
    /**
     * Returns the repository's count directly, without a flow.
     */
    operator fun invoke(): Int = feelingRepository.getFeelingCount()
}

/** Keeps entries of the feeling history on the device. */
class SaveFeelingHistoryUseCase(private val feelingDao: FeelingDao) {
    /**
     * Stores enums by name and dates as epoch milliseconds; a null scheduleDate stays null.
     */
    operator fun invoke(items: List<FeelingHistoryItem>) = feelingDao.saveHistory(items.map {
        FeelingHistoryEntity(
            it.uuid.toString(), it.type.name, it.notificationType.name, it.workedAt.time, it.scheduleDate?.time, it.status.name
        )
    })
}

/** The church's feeling reminder settings: fetched and kept on the device; the kept ones when the church can't be reached. */
class ManageFeelingConfigurationUseCase(private val feelingService: FeelingService, private val feelingDao: FeelingDao) {
    fun observe(): Flow<FeelingConfiguration> = flow {
        // Any failure, including a null body caught through !!, makes the fetched value null, so
        // nothing is saved.
        runCatching { feelingService.getConfiguration().body()!!.feelingNotificationConfig }.getOrNull()?.let {
            // The configuration is always saved under id 1 with the current time, and the nullable
            // Int values become nullable Longs.
            feelingDao.saveConfiguration(
                FeelingConfigurationEntity(
                    1, it.feelingModuleEnabled, it.notificationFrequency?.toLong(), it.putInBlacklistAfter?.toLong(),
                    it.sendRecoveryMessageAfter?.toLong(), System.currentTimeMillis()
                )
            )
        }
        // Emits whatever the DAO holds, fresh or kept; if nothing is kept, the flow ends without
        // emitting.
        feelingDao.getConfiguration()?.let {
            emit(FeelingConfiguration(it.sendRecoveryMessageAfter, it.putInBlacklistAfter, it.notificationFrequency, it.hasFeelingNotification))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * This is the same cold flow as observe, so each call fetches again.
     */
    fun execute(): Flow<FeelingConfiguration> = observe()
}

/** The feeling history kept on the device. */
class GetFeelingHistoryUseCase(private val feelingDao: FeelingDao) {
    fun execute(): Flow<List<FeelingHistory>> = flow {
        // Names are read back with valueOf, so a stored name with no matching constant throws and
        // fails the flow.
        emit(feelingDao.getHistory().map {
            FeelingHistory(
                FeelingHistoryFilterType.valueOf(it.filterType), FeelingHistoryType.valueOf(it.type), Date(it.notificationDate),
                it.nextNotificationDate?.let(::Date), FeelingHistoryStatus.valueOf(it.status)
            )
        })
    }.flowOn(Dispatchers.IO)
}
