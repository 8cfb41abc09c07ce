/*
 * Renders one child's check-in card: a header row with an optional caller-supplied checkbox, a
 * circular profile photo and the name, then a collapsible section for picking a classroom, and an
 * optional warning at the bottom. The card keeps no state of its own. Selection, expansion and
 * warning all come from the caller, and a pick in the classroom picker goes straight back through
 * onSelectClassroom, so the caller must update selectedClassroomName for the card to change. An
 * empty warning string means no warning.
 */
package br.com.velrerix.presentation.kids.screens.check_in.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.velrerix.domain.model.kids.Classroom
import br.com.velrerix.presentation.base.compose.animations.SlideVertically
import br.com.velrerix.presentation.base.compose.widgets.custom_divider.CustomDivider
import br.com.velrerix.presentation.base.compose.widgets.custom_image_view.CustomProfileImageView
import br.com.velrerix.presentation.kids.screens.create_reservation.components.ConnectClassComponent
import br.com.velrerix.presentation.kids.screens.create_reservation.components.ReservationWarningComponent

/**
 * With the defaults, the picker section starts expanded, there is no checkbox and there is no
 * warning. A non-empty warning both fades the card and shows the message.
 */
@Composable
fun KidCheckInCard(
    photo: String?,
    fullName: String?,
    selectedClassroomName: String,
    onSelectClassroom: (Classroom?) -> Unit,
    checkBox: (@Composable () -> Unit)? = null,
    availableClassrooms: List<Classroom>,
    expanded: Boolean = true,
    warning: String = "",
    selectClassLabelMessage: String,
) {
    // A card with a warning is shown faded
    Surface(modifier = Modifier.alpha(if (warning.isNotEmpty()) 0.5f else 1f)) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When checkBox is null nothing is drawn here, so the photo sits at the row's
                // start edge.
                checkBox?.invoke()
                CustomProfileImageView(photo = photo, shape = CircleShape)
                // A null fullName shows as empty text. The 8dp start padding keeps the name apart
                // from the photo.
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = fullName ?: "",
                    style = MaterialTheme.typography.subtitle1,
                )
            }
            // The divider, picker and prompt slide in and out together with expanded, while the
            // header row and warning stay visible either way.
            SlideVertically(expanded) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    CustomDivider()
                    // The picker gets only the selected name for display, while its callback hands
                    // a Classroom, possibly null, back to the caller unchanged.
                    ConnectClassComponent(
                        selectedClassroom = selectedClassroomName,
                        onValueChange = onSelectClassroom,
                        classrooms = availableClassrooms,
                    )
                    // Prompt to pick a class while none is selected
                    SlideVertically(selectedClassroomName.isBlank()) {
                        // Because the condition uses isBlank, a name of only spaces such as " "
                        // still counts as no selection and keeps this prompt shown.
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = MaterialTheme.shapes.medium,
                            color = MaterialTheme.colors.surface,
                        ) {
                            Text(
                                modifier = Modifier.padding(8.dp),
                                text = selectClassLabelMessage,
                                fontWeight = FontWeight.Normal,
                                style = MaterialTheme.typography.body1,
                            )
                        }
                    }
                }
            }
            // The warning is outside SlideVertically, so it remains even when expanded is false.
            // It is also drawn at the card's 0.5 alpha.
            if (warning.isNotEmpty()) {
                ReservationWarningComponent(message = warning)
            }
        }
    }
}
