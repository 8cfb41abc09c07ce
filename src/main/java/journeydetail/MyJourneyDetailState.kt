/*
 * Holds the follow screen's state, with the per-stage maps keyed by stage id. A data class copy is
 * shallow, so a copied state shares the same mutable map objects as the original.
 */
package journeydetail

import br.com.velrerix.domain.model.journey.JourneyTrail
import journeymodel.JourneyStep

/** What the follow screen shows: the trail, its progress (0 to 100) and, by stage id, its steps and whether it is done. */
data class MyJourneyDetailState(
    val detail: JourneyTrail? = null,
    val progress: Double = 0.0,
    val stepsByStage: MutableMap<Long, List<JourneyStep>> = mutableMapOf(),
    val completedByStage: MutableMap<Long, Boolean> = mutableMapOf(),
    val stepIndexByStage: MutableMap<Long, Int> = mutableMapOf(),
) {
    /** The screen's names for the trail, the steps and the stages done. */
    val journeyTrail: JourneyTrail? get() = detail
    /**
     * These are read-only views of the same maps, not copies; changes made through the mutable
     * properties show through them.
     */
    val stageSteps: Map<Long, List<JourneyStep>> get() = stepsByStage
    val completedStages: Map<Long, Boolean> get() = completedByStage
}
