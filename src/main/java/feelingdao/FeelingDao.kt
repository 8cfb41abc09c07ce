/*
 * Declares storage for the feeling settings as a single configuration and a list of history
 * entries; FeelingDaoImpl runs it on Room.
 */
package feelingdao

import br.com.velrerix.data.room.feeling.model.FeelingConfigurationEntity
import br.com.velrerix.data.room.feeling.model.FeelingHistoryEntity

interface FeelingDao {
    fun saveConfiguration(configuration: FeelingConfigurationEntity)

    /**
     * Null when nothing has been saved.
     */
    fun getConfiguration(): FeelingConfigurationEntity?

    /** Keeps each entry under its work's id: a later state of the same work replaces the earlier one. */
    fun saveHistory(items: List<FeelingHistoryEntity>)

    fun getHistory(): List<FeelingHistoryEntity>
}
