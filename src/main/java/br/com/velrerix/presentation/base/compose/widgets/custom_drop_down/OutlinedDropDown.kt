package br.com.velrerix.presentation.base.compose.widgets.custom_drop_down

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp

/**
 * A read-only field that opens a menu of suggestions. The chosen entry is reported through
 * onValueChange, and the caller must feed it back as value, since no selection is kept here.
 */
@Composable
fun DropDownSelector(
    modifier: Modifier = Modifier,
    title: String? = null,
    label: String,
    suggestions: List<String>? = null,
    inputHeight: Dp = 60.dp,
    inputFontSize: TextUnit = 14.sp,
    titleFontSize: TextUnit = 16.sp,
    value: String,
    onValueChange: (value: String) -> Unit = {},
    isMandatory: Boolean = false,
    isError: Boolean = false,
    iconExpanded: ImageVector = Icons.Filled.KeyboardArrowUp,
    iconCollapsed: ImageVector = Icons.Filled.KeyboardArrowDown,
    errorMessageResource: Int? = null // Mensagem de erro, que será passada como um recurso de string
) {
    // State to handle the expansion of the dropdown menu
    var expanded by remember { mutableStateOf(false) }

    // State to hold the size of the text field for matching the dropdown width
    var textFieldSize by remember { mutableStateOf(Size.Zero) }

    // InteractionSource for press actions on the text field
    val interactionSource = remember { MutableInteractionSource() }

    // Handle the press action to toggle the expansion of the dropdown menu
    val isPressed = interactionSource.collectIsPressedAsState().value
    LaunchedEffect(isPressed) {
        // Flipping state makes this composable recompose, and the pressed state
        // stays true for the whole press. The reason to flip only once per press is to keep the
        // pair from looping, so the toggle tracks the press and not a click.
        if (isPressed) {
            expanded = !expanded
        }
    }

    // Determine the icon to show based on the expansion state
    val icon = if (expanded) iconExpanded else iconCollapsed

    // The width measured from the text field below sizes the menu. Until the first layout pass the
    // width is zero, so the menu's width modifier is meaningless before then.
    Column(modifier = modifier) {
        // A Row keeps the title and the asterisk on one line. When title is null, the Row is empty
        // and takes no height.
        Row {
            // The mandatory asterisk is drawn only when a title exists. A field with isMandatory
            // but no title shows no marker at all.
            title?.let {
                Text(
                    it,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Bold
                )

                // The asterisk is a separate Text so it can take its own color apart from the
                // title.
                if (isMandatory) {
                    Text(
                        " *",
                        color = MaterialTheme.colors.primary
                    )
                }
            }
        }

        // Style for the text in the input field
        val style = TextStyle(fontSize = inputFontSize)

        // OutlinedTextField for the dropdown selection
        OutlinedTextField(
            value = value,
            modifier = Modifier
                .fillMaxWidth()
                .height(inputHeight)
                .onGloballyPositioned { coordinates ->
                    // textFieldSize captures the width of the text field to set dropdown width
                    textFieldSize = coordinates.size.toSize()
                },
            onValueChange = { onValueChange(it) },
            readOnly = true,
            label = {
                // Label for the input field (hint text)
                Text(label)
            },
            textStyle = style,
            trailingIcon = {
                // Trailing icon indicating the expandable dropdown menu
                Icon(icon, "Arrow")
            },
            isError = isError,
            interactionSource = interactionSource,
            shape = MaterialTheme.shapes.small,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = MaterialTheme.colors.primary,
                focusedLabelColor = MaterialTheme.colors.primary
            )
        )

        // Shown only when a resource id is given, independently of isError. The field can be
        // flagged red with no text under it, or show text while not flagged.
        errorMessageResource?.let {
            Text(
                text = stringResource(it),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }

        // DropdownMenu for showing suggestion options
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }, // Handle dismiss action
            modifier = Modifier
                .width(with(LocalDensity.current) { textFieldSize.width.toDp() })
                .verticalScroll(rememberScrollState())
                .heightIn(max = 232.dp)
        ) {
            // Loop through suggestions and create a menu item for each one
            suggestions?.forEach { label ->
                DropdownMenuItem(
                    onClick = {
                        onValueChange(label) // Set the selected value
                        expanded = !expanded // Close the dropdown after selection
                    },
                ) {
                    // Text for each suggestion
                    Text(text = label)
                }
            }
        }
    }
}
