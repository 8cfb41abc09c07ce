/*
 * Held in the detail view model's navigation LiveData, one value at a time, for the screen to act
 * on.
 */
package br.com.velrerix.presentation.cell.management.material.detail

/** Where the material's screen goes; IDLE is the resting value. */
enum class MaterialCellDetailNavigationOption {
    IDLE,
    BACK,
    MATERIAL_DOWNLOAD_PROCESSING,
    MATERIAL_DOWNLOAD_ERROR,
    MATERIAL_DOWNLOAD_PROCESSED
}
