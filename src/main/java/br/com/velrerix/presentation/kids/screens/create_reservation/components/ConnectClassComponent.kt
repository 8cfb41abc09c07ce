/*
 * Wraps the classroom selector in a surface-colored panel with medium rounded corners and passes
 * the caller's selection, list and callback straight to CheckDropDownSelector, adding a fixed
 * label from resources. It keeps no state, so the caller owns the selection and must update
 * selectedClassroom from the callback.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Classroom

@Composable
fun ConnectClassComponent(
    selectedClassroom: String,
    onValueChange: (Classroom?) -> Unit,
    classrooms: List<Classroom>?
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .padding(start = 12.dp, end = 12.dp, bottom = 12.dp)
    ) {
        // The nullable classrooms list is forwarded unchanged, so this component does no null or
        // empty handling of its own.
        CheckDropDownSelector(
            label = stringResource(R.string.kids_check_classroom_label),
            value = selectedClassroom,
            onValueChange = onValueChange,
            classrooms = classrooms
        )
    }
}
