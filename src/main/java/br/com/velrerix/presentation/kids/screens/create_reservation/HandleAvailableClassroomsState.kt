/*
 * Maps the state of the classroom-availability request onto dialog flags and text that the caller
 * owns. While loading, it shows the progress dialog with the loading-classrooms message. A
 * processed result hides that dialog. An error hides it and raises the availability error dialog.
 * Any other state changes nothing.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import android.content.Context
import androidx.compose.runtime.MutableState
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import state.KidState

internal suspend fun handleAvailableClassroomsState(
    availableClassroomsState: KidState<*>,
    setShowLoadingDialog: (Boolean) -> Unit,
    loadingDialogText: MutableState<String>,
    context: Context,
    viewModel: CreateKidsReservationViewModel,
    setShowNoClassroomAvailableDialog: (Boolean) -> Unit,
    setShowAvailabilityErrorDialog: (Boolean) -> Unit,
) {
    when (availableClassroomsState) {
        is KidState.Loading -> {
            setShowLoadingDialog(true)
            loadingDialogText.value = context.getString(R.string.kids_loading_classrooms)
        }

        is KidState.Processed -> {
            setShowLoadingDialog(false)
            // After a processed result, the no-classroom dialog opens only when the view model
            // reports that no kid is flagged. This function never closes that dialog.
            if (!viewModel.hasAnyKidFlagged()) {
                setShowNoClassroomAvailableDialog(true)
            }
        }

        is KidState.Error -> {
            setShowLoadingDialog(false)
            setShowAvailabilityErrorDialog(true)
        }

        else -> Unit
    }
}
