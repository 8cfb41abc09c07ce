/*
 * Renders a single-line outlined text input with an optional heading row above it and an optional
 * error caption below it. The caller owns the text: the field shows `value` as given, and edits go
 * back through `onValueChange` only after passing a length filter, so the field only changes when
 * the caller stores the new text. The heading row can show a primary-colored asterisk for
 * mandatory input and a "length/limit" counter. A null visual transformation falls back to none,
 * and a null keyboard type falls back to plain text.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_edit_text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The limit in `count` is enforced whether or not `showCount` is set. `showCount` only controls
 * the counter, and that counter exists only inside the title row.
 */
@Composable
fun OutlinedEditText(
    modifier: Modifier = Modifier,
    title: String? = null,
    label: String,
    inputHeight: Dp = 60.dp,
    titleFontSize: TextUnit = 16.sp,
    inputFontSize: TextUnit = 14.sp,
    countFontSize: TextUnit = 14.sp,
    count: Int? = null,
    value: String,
    onValueChange: (String) -> Unit,
    isMandatory: Boolean = false,
    visualTransformation: VisualTransformation? = null,
    keyboardType: KeyboardType? = null,
    isError: Boolean = false,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    showCount: Boolean = false,
    errorMessageResource: Int? = null,
) {
    Column(modifier = modifier) {
        // When `title` is null no heading row is drawn, so `isMandatory` and `showCount` have no
        // visible effect.
        title?.let {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row {
                    Text(
                        text = title,
                        fontSize = titleFontSize,
                        fontWeight = FontWeight.Bold
                    )
                    if (isMandatory) {
                        Text(
                            text = " *",
                            color = MaterialTheme.colors.primary
                        )
                    }
                }
                // The counter measures the caller's current `value`, not the pending input; for
                // example, value "abc" with count 10 shows "3/10".
                if (count != null && showCount) {
                    Text(
                        text = "${value.length}/$count",
                        color = MaterialTheme.colors.primary,
                        fontSize = countFontSize
                    )
                }
            }
        }

        // Drops any input that would exceed the optional character limit
        val onValueChangeFiltered = remember(count, onValueChange) {
            { newText: String ->
                if (count != null) {
                    // An over-long edit is rejected whole, not truncated. With count 5 and value
                    // "abcd", pasting "xyz" produces "abcdxyz" (7 chars), so `onValueChange` is
                    // not called and the field keeps showing "abcd".
                    if (newText.length <= count) {
                        onValueChange(newText)
                    }
                } else {
                    onValueChange(newText)
                }
            }
        }

        // The filter is remembered per `count` and `onValueChange`, so a new limit or callback
        // from the caller rebuilds it. The IME action is always Next. `isError` only recolors this
        // field; it does not show any message.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChangeFiltered,
            modifier = Modifier
                .fillMaxWidth()
                .height(inputHeight)
                .padding(0.dp),
            enabled = true,
            label = { Text(label) },
            leadingIcon = leadingIcon?.let { icon -> { icon() } },
            trailingIcon = trailingIcon?.let { icon -> { icon() } },
            isError = isError,
            visualTransformation = visualTransformation ?: VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = keyboardType ?: KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            textStyle = TextStyle(fontSize = inputFontSize),
            singleLine = true,
            shape = MaterialTheme.shapes.small,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                cursorColor = MaterialTheme.colors.primary,
                focusedBorderColor = MaterialTheme.colors.primary,
                focusedLabelColor = MaterialTheme.colors.primary
            ),
        )
        // Holds a string resource id, resolved through `stringResource`. The caption appears
        // whenever this is non-null, independent of `isError`.
        errorMessageResource?.let {
            Text(
                text = stringResource(id = it),
                color = MaterialTheme.colors.error,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
