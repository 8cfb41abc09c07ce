package model

import br.com.velrerix.domain.model.feeling.FeelingHistoryFilterType
import br.com.velrerix.domain.model.feeling.FeelingHistoryStatus
import br.com.velrerix.domain.model.feeling.FeelingHistoryType
import java.util.Date
import java.util.UUID

/** An entry of the feeling history: the reminder's work, what it is, when it ran and when it runs next. */
data class FeelingHistoryItem(
    val uuid: UUID,
    val type: FeelingHistoryFilterType,
    val notificationType: FeelingHistoryType,
    val workedAt: Date,
    val status: FeelingHistoryStatus,
    val scheduleDate: Date?,
)
