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
import u.a_2
import v.e_2

/**
 * Date picker whose selection updates both the local state and the view model.
 */
@Composable
internal fun DateSelectorSurface(
    selectedDate: MutableState<String?>,
    dropDownDates: List<String>,
    viewModel: CreateKidsReservationViewModel,
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        DropDownSelector(
            labelText = stringResource(id = R.string.kids_select_reservation_date),
            dropDownList = dropDownDates,
            selectedValue = selectedDate.value,
            onValueChangedEvent = { newValue ->
                selectedDate.value = newValue
                viewModel.selectDate(newValue)
            },
            leadingIcon = e_2.a(a_2.a_3.a),
            trailingIcon = e_2.a(a_2.a_3.a),
        )
    }
}
