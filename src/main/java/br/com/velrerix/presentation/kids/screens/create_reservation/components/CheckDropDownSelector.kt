/*
 * Renders a titled, read-only outlined field that opens a dropdown of classrooms and reports the
 * chosen classroom, or null, through onValueChange. Presses on the field are read from a shared
 * interaction source and flip a local isExpanded flag, which also picks the trailing arrow icon.
 * The field's measured size is stored on each layout pass and reused to make the menu as wide as
 * the field. The caller owns the selection: the field shows only the value string passed in, so it
 * changes only when the caller updates value after onValueChange. Each menu row shows the
 * classroom title, a start time cut from startDate and an age line from string resources.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.res.stringResource

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Classroom

@Composable
fun CheckDropDownSelector(
    modifier: Modifier = Modifier,
    title: String? = null,
    label: String,
    inputHeight: Dp = 60.dp,
    inputFontSize: TextUnit = TextUnit(14f, TextUnitType.Sp),
    titleFontSize: TextUnit = TextUnit(16f, TextUnitType.Sp),
    value: String,
    onValueChange: (Classroom?) -> Unit = {},
    isMandatory: Boolean = false,
    isError: Boolean = false,
    iconExpanded: ImageVector = Icons.Outlined.KeyboardArrowUp,
    iconCollapsed: ImageVector = Icons.Outlined.KeyboardArrowDown,
    classrooms: List<Classroom>? = null,
) {
    // Open or closed state of the menu, kept across recompositions by remember; it is local, so
    // the caller cannot open or close the menu directly.
    var isExpanded by remember { mutableStateOf(false) }

    // Filled in by onGloballyPositioned on the field and read when sizing the menu. It starts at
    // Size.Zero, which would give a zero-width menu, but the menu is only shown after a press on
    // the already laid-out field.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    // The same instance is handed to the OutlinedTextField below, so presses on the field are
    // observed here.
    val interactionSource = remember { MutableInteractionSource() }

    // The text field is disabled, so a press on it toggles the menu instead
    val isPressed = interactionSource.collectIsPressedAsState().value
    LaunchedEffect(isPressed) {
        // Runs when the press state changes, so a press flips the menu once. Closing is handled
        // by onDismissRequest and the item clicks.
        if (isPressed) {
            isExpanded = !isExpanded
        }
    }

    // Arrow points up while the menu is open and down while it is closed, following isExpanded.
    val icon =
        if (isExpanded) {
            iconExpanded
        } else {
            iconCollapsed
        }

    Column(modifier = modifier) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The title row stays empty when title is null, and the mandatory asterisk is drawn
            // only together with a title.
            if (title != null) {
                Text(
                    text = title,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Bold,
                )
                if (isMandatory)
                    Text(
                        text = " *",
                        color = MaterialTheme.colors.error
                    )
            }
        }

        // readOnly keeps the keyboard away while a tap still opens the menu. onValueChange is a
        // no-op, so the shown text comes only from value.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .height(inputHeight)
                .onGloballyPositioned { coordinates -> textFieldSize = coordinates.size.toSize() },
            value = value,
            onValueChange = { },
            readOnly = true,
            textStyle = TextStyle(fontSize = inputFontSize),
            label = { Text(text = label) },
            shape = MaterialTheme.shapes.small,
            trailingIcon = { Icon(imageVector = icon, "Arrow") },
            isError = isError,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = MaterialTheme.colors.error,
                focusedLabelColor = MaterialTheme.colors.error,
            )
        )
        // The menu width is the field's pixel width converted to dp with the current density, so
        // the menu lines up with the field. Its height is capped at 232dp, and longer lists
        // scroll.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { isExpanded = false },
            modifier = Modifier
                .width(with(LocalDensity.current) { textFieldSize.width.toDp() })
                .verticalScroll(rememberScrollState())
                .heightIn(max = 232.dp)
        ) {
            // First entry clears the selection by reporting null. Since the menu is open whenever
            // an item can be clicked, flipping isExpanded closes it.
            DropdownMenuItem(
                onClick = {
                    onValueChange(null)
                    isExpanded = !isExpanded
                },
                content = {
                    Text(text = "Selecione a data")
                }
            )

            // A null classrooms list leaves only the clearing entry, and an empty list does the
            // same.
            classrooms?.forEach { classroom ->
                DropdownMenuItem(
                    onClick = {
                        onValueChange(classroom)
                        isExpanded = !isExpanded
                    }
                ) {
                    Column(
                        modifier = Modifier.padding(vertical = 4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Hour and minute parts of the time after the "T" in startDate
                        val hour = classroom.startDate.orEmpty().split("T").getOrNull(1).orEmpty().split(":")
                        Text(text = classroom.title.orEmpty())
                        // Keeps the first two pieces of the time and appends "h"; for
                        // "2024-05-01T09:30:00" this yields "09:30h". A startDate without a "T",
                        // or a time without a ":", shows an empty time.
                        Text(text = if (hour.size > 1) "${hour[0]}:${hour[1]}h" else "", style = TextStyle(fontSize = 12.sp))
                        // Equal bounds use the single-age text, for example minAge 3 and maxAge 3
                        // gives the single-age string with 3. Different bounds use the range text,
                        // for example 3 and 5. Both bounds null also count as equal and show age
                        // 0.
                        val ageText = if (classroom.maxAge == classroom.minAge) {
                            stringResource(id = R.string.kids_age_text, classroom.minAge ?: 0)
                        } else {
                            // A missing bound is shown as 0, so minAge null with maxAge 5 yields
                            // the range text with 0 and 5.
                            stringResource(R.string.kids_reservation_class_age, classroom.minAge ?: 0, classroom.maxAge ?: 0)
                        }
                        Text(text = ageText, style = TextStyle(fontSize = 12.sp))
                    }
                }
            }
        }
    }
}
