/*
 * Dismiss callback for the no-classroom dialog. Each call clears that dialog's visibility flag
 * through the given setter.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

internal class NoClassroomDialogDismiss(
    private val setShowNoClassroomAvailableDialog: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        setShowNoClassroomAvailableDialog(false)
    }
}
