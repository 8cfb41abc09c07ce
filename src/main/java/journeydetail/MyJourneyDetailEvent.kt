/*
 * The two follow-screen actions: abandoning the trail, and toggling one step within a stage.
 */
package journeydetail

/** What the member does on the follow screen. */
sealed class MyJourneyDetailEvent {
    data object AbandonJourneyEvent : MyJourneyDetailEvent()

    data class ToggleStepEvent(val stepId: Long, val isCompleted: Boolean, val stageId: Long) : MyJourneyDetailEvent()
}
