/*
 * Renders an optionally titled, multi-line text input that rejects edits over a character limit.
 * The caller owns the text: it passes value in and gets accepted edits through onValueChanged, so
 * the field shows only what the caller writes back. An optional bold title row sits above the
 * field and can carry a red asterisk.
 */
package br.com.velrerix.presentation.base.compose.widgets.custom_text_area

import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * Holds no state of its own: maxCharacters bounds edits, maxLines bounds the field's lines, and
 * isError only switches the field's error styling.
 */
@Composable
fun TextArea(
    modifier: Modifier = Modifier,
    title: String? = null,
    placeholder: String,
    value: String,
    maxLines: Int,
    maxCharacters: Int,
    onValueChanged: (String) -> Unit,
    isMandatory: Boolean = false,
    isError: Boolean = false,
) {
    // Background and padding are chained after the caller's modifier, so any size the caller sets
    // includes the shaded, padded box.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (title != null) {
            Row {
                Text(text = title, fontWeight = FontWeight.Bold)
                // The asterisk sits inside the title check, so isMandatory draws nothing when
                // title is null.
                if (isMandatory) {
                    Text(
                        text = " *",
                        color = MaterialTheme.colors.error
                    )
                }
            }
        }
        // The fixed 96dp height keeps the field from growing, whatever maxLines is; focused
        // border, label and cursor all take the theme's error color.
        OutlinedTextField(
            value = value,
            onValueChange = { newText ->
                // Input longer than the limit is ignored
                if (newText.length <= maxCharacters) {
                    // With maxCharacters 200, a paste taking the text from 190 to 210 characters
                    // is dropped whole, not cut to 200; a negative limit rejects every edit.
                    onValueChanged(newText)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp),
            placeholder = { Text(text = placeholder) },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Default
            ),
            singleLine = false,
            maxLines = maxLines,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = MaterialTheme.colors.surface,
                cursorColor = MaterialTheme.colors.error,
                focusedBorderColor = MaterialTheme.colors.error,
                focusedLabelColor = MaterialTheme.colors.error
            )
        )
    }
}
