/*
 * Shows a full-width, padded drop-down of date strings for choosing the reservation date. The
 * caller owns the selected value as a MutableState. Each pick is written into that state and is
 * also passed to the view model's selectDate.
 */
package br.com.velrerix.presentation.kids.screens.create_reservation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_drop_down.DropDownSelector

@Composable
internal fun DateSelectorSurface(
    selectedDate: MutableState<String>,
    dropDownDates: List<String>,
    viewModel: CreateKidsReservationViewModel,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // The displayed value is read only from selectedDate. The callback writes the new pick
        // there before telling the view model, so the field follows the choice whatever selectDate
        // does with it.
        DropDownSelector(
            label = stringResource(id = R.string.kids_select_reservation_date),
            suggestions = dropDownDates,
            value = selectedDate.value,
            onValueChange = { newValue ->
                selectedDate.value = newValue
                viewModel.selectDate(newValue)
            },
        )
    }
}
