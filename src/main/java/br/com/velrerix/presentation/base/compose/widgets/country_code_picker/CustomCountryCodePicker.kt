/*
 * Renders the selected country as a button that opens a picker dialog; dialog visibility is local
 * state, which the button sets to true and the dialog changes through onOpenDialog.
 */
package br.com.velrerix.presentation.base.compose.widgets.country_code_picker

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CustomCountryCodePicker(
    selectedCountry: Country,
    onSelection: (Country) -> Unit,
) {
    // remember keeps the flag across recompositions, but it resets to false if this composable
    // leaves the composition.
    var showDialog by remember { mutableStateOf(value = false) }

    IconButton(onClick = { showDialog = true }) {
        Text(
            text = "${CountryNameFormatter.format(selectedCountry.code)} +${selectedCountry.phoneCode}",
            modifier = Modifier.padding(start = 20.dp, end = 5.dp),
        )
    }

    CountryCodePickerDialog(
        onSelection = onSelection,
        dialogIsShowing = showDialog,
        onOpenDialog = { showDialog = it },
    )
}
