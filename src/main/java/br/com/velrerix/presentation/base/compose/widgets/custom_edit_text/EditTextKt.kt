/*
 * Renders a single-line, rounded Material text field whose text lives in a caller-owned
 * MutableState, so the caller supplies and reads the text through that state. Each edit must pass
 * a length check before it is written back, and a rejected edit leaves both the state and the
 * shown text unchanged.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_edit_text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun EditText(
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String? = null,
    count: Int? = null,
    value: MutableState<String>,
    visualTransformation: VisualTransformation? = null,
    keyboardType: KeyboardType? = null,
    isError: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    val shape = RoundedCornerShape(8.dp)

    // A null keyboardType falls back to Text. Next is passed without any keyboardActions, so the
    // IME action gets TextField's default handling.
    val keyboardOptions = KeyboardOptions(
        keyboardType = keyboardType ?: KeyboardType.Text,
        imeAction = ImeAction.Next
    )

    val colors = MaterialTheme.colors
    // Only the background, cursor, focused indicator and focused label colors are overridden; all
    // other colors keep their TextFieldDefaults values.
    val textFieldColors = TextFieldDefaults.textFieldColors(
        backgroundColor = colors.surface,
        cursorColor = colors.primary,
        focusedIndicatorColor = colors.primary,
        focusedLabelColor = colors.primary
    )

    // Ignores edits that would exceed the optional character limit
    val onValueChange = remember(count, value) {
        { newText: String ->
            if (count == null || newText.length <= count) {
                // An over-limit edit is dropped whole, not truncated. With count 5 and the text
                // "abcde", pasting one more character keeps "abcde". A count of 0 allows only
                // empty text.
                value.value = newText
            }
        }
    }

    // fillMaxWidth is chained after the caller's modifier, so the field always widens to fill its
    // constraints.
    TextField(
        value = value.value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        label = { Text(label) },
        placeholder = { if (placeholder != null) { Text(placeholder) } },
        visualTransformation = visualTransformation ?: VisualTransformation.None,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        isError = isError,
        keyboardOptions = keyboardOptions,
        singleLine = true,
        colors = textFieldColors,
        shape = shape
    )
}
