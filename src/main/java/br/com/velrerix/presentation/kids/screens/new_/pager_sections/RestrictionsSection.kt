/*
 * Renders the restrictions page of the new-kid form: four on/off rows, a mandatory text area for
 * each of three of those toggles while it is on, and an always-visible observations area. Every
 * value shown is read from `viewModel.validationState`, and every edit goes back as a
 * `KidsNewEvent` through `viewModel.onEvent`. The screen keeps no form state of its own, only the
 * scroll position. While a mandatory area is showing an error, each keystroke also runs that
 * field's validator, so the error updates as the user types.
 */
package br.com.velrerix.presentation.kids.screens.new_.pager_sections

import kidsnew.KidsNewEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_text_area.TextArea
import br.com.velrerix.presentation.kids.screens.new_.KidsNewViewModel

/**
 * Stateless row: the caller owns `value`, so the switch shows whatever the caller passes and
 * changes only when the caller passes a new value.
 */
@Composable
fun RestrictionToggleRow(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    value: Boolean,
    onValueChange: (Boolean) -> Unit
) {
    // Background comes before padding in the chain, so the 8dp horizontal padding falls inside the
    // rounded surface instead of around it.
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No content description is given, so accessibility services skip the icon and read
            // only the title text next to it.
            Icon(
                painter = icon,
                contentDescription = null,
                tint = MaterialTheme.colors.primary
            )
            // Padding on a Spacer with no content sizes it to 4dp on each side, which gives an 8dp
            // gap between icon and title.
            Spacer(Modifier.padding(4.dp))
            Text(title)
        }

        Switch(
            checked = value,
            onCheckedChange = onValueChange
        )
    }

    // This Spacer sits outside the Row, so the parent Column places it below the row. That gives
    // 8dp of vertical space after each toggle.
    Spacer(Modifier.padding(4.dp))
}

@Composable
fun RestrictionsSection(viewModel: KidsNewViewModel) {
    // Read once per composition; every row and text area below uses this same snapshot of the form
    // fields and their errors.
    val validationState = viewModel.validationState.value

    // The page scrolls vertically, so it stays reachable when all three conditional text areas are
    // open along with observations.
    Column(
        Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.kids_new_restrictions_section_header),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        // The arrangement adds no spacing, so the gaps between toggle rows come only from the
        // Spacer that each `RestrictionToggleRow` emits. The text areas get no gap between them.
        Column(
            Modifier
                .padding(bottom = 24.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Switch holds no local state. It shows `validationState.showPhoto`, so it only
            // flips once the view model updates that field in response to the event.
            RestrictionToggleRow(
                icon = painterResource(R.drawable.ic_kids_restriction_photo),
                title = stringResource(R.string.restrictions_photo_label),
                value = validationState.showPhoto,
                onValueChange = { viewModel.onEvent(KidsNewEvent.ShowPhotoChanged(it)) },
            )

            RestrictionToggleRow(
                icon = painterResource(R.drawable.ic_kids_restriction_food),
                title = stringResource(R.string.restrictions_food_label),
                value = validationState.hasFoodRestrictions,
                onValueChange = {
                    viewModel.onEvent(KidsNewEvent.HasFoodRestrictionsChanged(it))
                }
            )

            RestrictionToggleRow(
                icon = painterResource(R.drawable.ic_kids_restriction_allergies),
                title = stringResource(R.string.restrictions_allergy_label),
                value = validationState.hasAllergies,
                onValueChange = {
                    viewModel.onEvent(KidsNewEvent.HasAllergiesChanged(it))
                }
            )

            RestrictionToggleRow(
                icon = painterResource(R.drawable.ic_kids_special_needs),
                title = stringResource(R.string.restrictions_special_label),
                value = validationState.hasSpecialNeeds,
                onValueChange = {
                    viewModel.onEvent(KidsNewEvent.HasSpecialNeedsChanged(it))
                }
            )

            // The area is shown only while the toggle is on. Switching it off removes the field
            // from the screen but sends no event here to clear its text or error.
            if (validationState.hasFoodRestrictions) {
                TextArea(
                    title = stringResource(R.string.restrictions_food_title),
                    placeholder = stringResource(R.string.restrictions_food_placeholder),
                    value = validationState.foodRestrictions,
                    onValueChanged = {
                        viewModel.onEvent(KidsNewEvent.FoodRestrictionsChanged(it))

                        // Re-validate while an error is shown so it clears as the user types
                        if (viewModel.hasFoodRestrictionsError()) {
                            // Validation is skipped when no error is showing, so typing in a field
                            // without an error never raises one from this callback.
                            viewModel.validateFoodRestrictionsField()
                        }
                    },
                    isMandatory = true,
                    isError = validationState.foodRestrictionsError != null,
                    maxLines = 4,
                    maxCharacters = 120
                )
            }

            if (validationState.hasAllergies) {
                TextArea(
                    title = stringResource(R.string.restrictions_allergy_title),
                    placeholder = stringResource(R.string.restrictions_allergy_placeholder),
                    value = validationState.allergies,
                    onValueChanged = {
                        viewModel.onEvent(KidsNewEvent.AllergiesChanged(it))

                        if (viewModel.hasAllergiesError()) {
                            // Same pattern as the food field: send the change, then re-validate
                            // only while the allergies error is showing.
                            viewModel.validateAllergiesField()
                        }
                    },
                    isMandatory = true,
                    isError = validationState.allergiesError != null,
                    maxLines = 4,
                    maxCharacters = 120
                )
            }

            if (validationState.hasSpecialNeeds) {
                TextArea(
                    title = stringResource(R.string.restrictions_special_title),
                    placeholder = stringResource(R.string.restrictions_special_placeholder),
                    value = validationState.specialNeeds,
                    onValueChanged = {
                        viewModel.onEvent(KidsNewEvent.SpecialNeedsChanged(it))

                        if (viewModel.hasSpecialNeedsError()) {
                            // Same pattern again for special needs, using its own error check and
                            // validator.
                            viewModel.validateSpecialNeedsField()
                        }
                    },
                    isMandatory = true,
                    isError = validationState.specialNeedsError != null,
                    maxLines = 4,
                    maxCharacters = 120
                )
            }

            // The 8dp horizontal padding matches the toggle rows' inner padding, so this heading
            // lines up with their icons.
            Text(
                text = stringResource(R.string.restrictions_observations_title),
                modifier = Modifier.padding(horizontal = 8.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )

            // Observations is optional: it is always shown, not marked mandatory and never
            // validated. Its title is null because the heading above serves as its label.
            TextArea(
                title = null,
                placeholder = stringResource(R.string.restrictions_observations_placeholder),
                value = validationState.observations,
                onValueChanged = {
                    viewModel.onEvent(KidsNewEvent.ObservationsChanged(it))
                },
                maxLines = 4,
                maxCharacters = 120,
            )
        }
    }
}
