/*
 * Enum constants keep declaration order, so ordinal and values() run COMPLETED, ENABLED, DISABLED.
 */
package br.com.velrerix.domain.model.journey

/** Where a member stands in a stage: done, open to work on, or closed until the stages before it are done. */
enum class JourneyStageStatus {
    COMPLETED,
    ENABLED,
    DISABLED,
}
