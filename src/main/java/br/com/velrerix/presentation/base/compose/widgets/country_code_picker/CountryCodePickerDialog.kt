/*
 * Shows a modal dialog where the user searches a country list by name and picks one entry. Text
 * typed into the search field lives in countryName, and each change recomposes the list. The list
 * filters getCountryList() through filterCountries and records in showNoResult whether anything
 * matched. Tapping a row runs CountryItem, which reports the country and then closes the dialog.
 * The caller owns visibility through showDialog and setShowDialog.
 */
package br.com.velrerix.presentation.base.compose.widgets.country_code_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_edit_text.editText

@Composable
fun CountryCodePickerDialog(
    onSelection: (Country) -> Unit,
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit
) {
    // When showDialog is false nothing is composed, so the remembered query and flag below leave
    // composition and reopening starts with an empty search.
    if (showDialog) {
        // Dismissing by back press or an outside tap only asks the caller to hide the dialog; the
        // dialog closes once the caller passes showDialog as false.
        Dialog(
            onDismissRequest = {
                setShowDialog(false)
            }
        ) {
            // The fixed 400dp height bounds the dialog so the LazyColumn scrolls inside it rather
            // than growing with the list; there is no bottom padding.
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = RoundedCornerShape(12.dp)
                    )
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .height(400.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The MutableState itself is handed to editText and filterCountries, so any write
                // to its value re-runs the filtering below.
                val countryName = remember { mutableStateOf("") }
                // Written from the list's content block after each filtering pass and read by the
                // message above the list.
                val showNoResult = remember { mutableStateOf(false) }

                Text(
                    text = stringResource(id = R.string.country_code_picker_title),
                    modifier = Modifier.padding(start = 8.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal
                )

                editText(
                    modifier = Modifier,
                    label = stringResource(id = R.string.country_code_picker_label),
                    text = countryName,
                    trailingIcon = {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    },
                )

                Spacer(modifier = Modifier.height(16.dp))

                // The list below is still composed when there are no matches; it just has no
                // items.
                if (showNoResult.value) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = stringResource(id = R.string.country_code_picker_no_result_message))
                    }
                }


                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.surface),
                    content = {
                        val filteredCountries = filterCountries(
                            countries = getCountryList(),
                            countryName = countryName
                        )
                        // Show the empty-result message when the filter matches nothing
                        showNoResult.value = filteredCountries.isEmpty()
                        items(filteredCountries) { country ->
                            CountryItem(
                                onSelection = onSelection,
                                setShowDialog = setShowDialog,
                                country = country
                            )
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun CountryItem(
    onSelection: (Country) -> Unit,
    setShowDialog: (Boolean) -> Unit,
    country: Country
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .clickable {
                // The selection is reported before the dialog is hidden, so the callback runs
                // while the dialog is still shown.
                onSelection(country)
                setShowDialog(false)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Row text is the formatter output for the code, then the name, then the code in upper
        // case; for example, code "br" ends with "(BR)".
        Text(
            text = "${
                CountryNameFormatter.format(
                    isoCountry = country.code
                )
            } ${country.name} (${country.code.uppercase()})"
        )
        // The dial code is prefixed with "+"; for example, a dialCode of 55 shows "+55".
        Text(text = "+" + country.dialCode)
    }
}

/**
 * Matches only on the country name, as a case-insensitive substring. For example, "bra" keeps
 * "Brazil". An empty query keeps every country in input order.
 */
fun filterCountries(countries: List<Country>, countryName: MutableState<String>): List<Country> {
    val newList = countries.filter {
        // The check is only for emptiness, so a query of a single space keeps only names that
        // contain a space.
        if (countryName.value.isNotEmpty()) {
            it.name.contains(countryName.value, ignoreCase = true)
        } else {
            true
        }
    }
    return newList
}
