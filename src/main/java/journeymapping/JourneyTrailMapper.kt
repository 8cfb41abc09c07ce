/*
 * Turns the backend's journey trail into the domain trail, mapping each stage with its steps and
 * giving it a status. The status comes from the stage's own completion and, in a sequential trail,
 * from the completion of the stages before it. toAvailable maps a trail the member can still join,
 * using empty text and zero for a missing name, description and stage count.
 */
package journeymapping

import br.com.velrerix.data.network.model.journey.AvailableJourneyTrailResponse
import br.com.velrerix.data.network.model.journey.JourneyStageResponse
import br.com.velrerix.data.network.model.journey.JourneyTrailResponse
import br.com.velrerix.domain.model.journey.AvailableJourneyTrail
import br.com.velrerix.domain.model.journey.JourneyStageStatus
import br.com.velrerix.domain.model.journey.JourneyTrail
import br.com.velrerix.domain.model.journey.Trail
import journey.JourneyResponsible
import journey.JourneyStage
import journeymodel.JourneyStep
import mapping.Mapper

class JourneyTrailMapper : Mapper<JourneyTrailResponse, JourneyTrail> {
    override fun map(input: JourneyTrailResponse): JourneyTrail {
        // A missing trail or a missing inOrder counts as not sequential, so every stage that isn't
        // done is ENABLED.
        val sequential = input.trail?.inOrder ?: false
        val stages = input.journeyStage.orEmpty()
        // The name falls back to the trail's own name, and a missing percentage gives progress 0f.
        // The trail is active unless hasAbandoned is exactly true, so null counts as active.
        return JourneyTrail(
            id = input.id,
            name = input.name ?: input.trail?.name,
            isCompleted = input.isCompleted,
            progress = (input.completionPercentage ?: 0).toFloat(),
            isActive = input.hasAbandoned != true,
            trail = input.trail?.let { Trail(it.id, it.name, it.thumbnail, it.inOrder, it.resourceUri) },
            // In a sequential trail a stage opens only once every stage before it is done.
            stages = stages.mapIndexed { index, stage ->
                val open = !sequential || stages.take(index).all { it.isCompleted == true }
                // Done wins over order. With inOrder true and stages done, not done, not done, the
                // statuses are COMPLETED, ENABLED, DISABLED. A done stage placed after an open one
                // is still COMPLETED, and a null isCompleted counts as not done.
                toStage(stage, if (stage.isCompleted == true) JourneyStageStatus.COMPLETED else if (open) JourneyStageStatus.ENABLED else JourneyStageStatus.DISABLED)
            },
        )
    }

    /**
     * The caller chooses the status. A null stage name becomes empty text, a null step name
     * becomes empty text, and a null isCompleted becomes false.
     */
    private fun toStage(stage: JourneyStageResponse, status: JourneyStageStatus) = JourneyStage(
        id = stage.id,
        name = stage.name.orEmpty(),
        responsible = stage.responsible?.let { JourneyResponsible(it.id, it.name) },
        steps = stage.steps.orEmpty().map { JourneyStep(it.id, it.name.orEmpty(), it.description, it.isCompleted == true) },
        isCompleted = stage.isCompleted == true,
        completedPercentage = stage.completionPercentage,
        abandonmentDays = stage.abandonmentDays,
        visible = stage.visible,
        status = status,
    )

    fun toAvailable(input: AvailableJourneyTrailResponse) = AvailableJourneyTrail(
        id = input.id,
        name = input.name.orEmpty(),
        regional = input.regional,
        resourceUri = input.resourceUri,
        subgroup = input.subgroup,
        tertiaryGroup = input.tertiaryGroup,
        thumbnail = input.thumbnail,
        totalStages = input.totalStages ?: 0,
        description = input.description.orEmpty(),
    )
}
