/*
 * Builds the kid step of a new-kid form as one scrollable column of cards: name and nickname,
 * birthdate and gender, the kinship relation, a photo, and an optional check-in toggle. Each field
 * reads its value and error from the view model's state and reports edits back through
 * `viewModel.onEvent`. After sending a change, a field asks the view model to validate it again
 * only when it already shows an error. So a message appears only once validation run elsewhere
 * flags the field, and it clears as the user corrects the input. The check-in card is drawn only
 * when `stepState` marks check-in as authorized.
 */
package br.com.velrerix.presentation.kids.screens.new_.pager_sections

import kidsnew.KidsNewEvent
import android.net.Uri
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Gender
import br.com.velrerix.domain.model.kids.Kinship
import br.com.velrerix.presentation.base.compose.widgets.custom_drop_down.DropDownSelector
import br.com.velrerix.presentation.base.compose.widgets.custom_edit_text.OutlinedEditText
import br.com.velrerix.presentation.base.compose.widgets.custom_image_picker.ImagePicker
import br.com.velrerix.presentation.base.compose.widgets.form_surface_card.FormCard
import br.com.velrerix.presentation.kids.screens.new_.KidsNewViewModel
import kotlinx.coroutines.CoroutineScope
import masks.MaskVisualTransformation

/**
 * The opt-in is needed because the `ModalBottomSheetState` parameter comes from the experimental
 * Material API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun KidSection(modalBottomSheetState: ModalBottomSheetState, coroutineScope: CoroutineScope, viewModel: KidsNewViewModel) {
    // Every field below takes its value and error message from this one snapshot of the form
    // state.
    val formState = viewModel.formState.value
    // The dropdown callbacks use this context to turn each enum entry's string resource into text,
    // so it can be matched against the chosen item.
    val context = LocalContext.current

    // The column scrolls vertically, so the cards stay reachable on short screens.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.kids_new_kid_section_header),
            fontSize = 20.sp,
            fontWeight = FontWeight.Black
        )
        FormCard {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The name field allows 120 characters. Its error flag comes from
                // `viewModel.hasNameError()` rather than from `formState.nameError` directly. The
                // field is validated again through `validateNameFields()`.
                OutlinedEditText(
                    title = stringResource(R.string.kid_section_name_label_title),
                    label = stringResource(R.string.kid_section_name_label),
                    count = 120,
                    value = formState.name,
                    onValueChange = {
                        viewModel.onEvent(KidsNewEvent.NameChanged(it))
                        if (viewModel.hasNameError()) viewModel.validateNameFields()
                    },
                    isError = viewModel.hasNameError(),
                    errorMessageResource = formState.nameError,
                )

                // The nickname field allows 60 characters and follows the same rule as the name
                // field: it is validated again only while it is already in error.
                OutlinedEditText(
                    title = stringResource(R.string.kid_section_nickname_label_title),
                    label = stringResource(R.string.kid_section_nickname_label),
                    count = 60,
                    value = formState.nickname,
                    onValueChange = {
                        viewModel.onEvent(KidsNewEvent.NicknameChanged(it))
                        if (viewModel.hasNicknameError()) viewModel.validateNicknameField()
                    },
                    isError = viewModel.hasNicknameError(),
                    errorMessageResource = formState.nicknameError,
                )

                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // The birthdate is stored as raw digits. The mask pattern has eight # slots,
                    // which matches `count = 8`, so typing 01022015 is shown as 01/02/2015. Unlike
                    // the name fields, its error flag comes straight from
                    // `formState.birthdateError` being non-null.
                    OutlinedEditText(
                        modifier = Modifier.weight(1f),
                        title = stringResource(R.string.kid_section_birthday_label_title),
                        label = stringResource(R.string.kid_section_birthday_label),
                        count = 8,
                        value = formState.birthdate,
                        onValueChange = {
                            viewModel.onEvent(KidsNewEvent.BirthdateChanged(it))
                            if (viewModel.hasBirthdateError()) viewModel.validateBirthdateField()
                        },
                        isError = formState.birthdateError != null,
                        visualTransformation = MaskVisualTransformation("##/##/####"),
                        keyboardType = KeyboardType.Number,
                        errorMessageResource = formState.birthdateError,
                    )
                    // The suggestions come from the `gender_options` array, while the selection is
                    // matched against each `Gender` entry's own string resource. If a chosen text
                    // equals no entry's string, the form stores `Gender.NONE`. The field shows the
                    // text for the currently stored gender.
                    DropDownSelector(
                        modifier = Modifier.weight(1f),
                        title = stringResource(R.string.kid_section_gender_label_title),
                        label = stringResource(R.string.kid_section_gender_label),
                        suggestions = stringArrayResource(R.array.gender_options).toList(),
                        value = stringResource(formState.gender.stringResource),
                        onValueChange = { selectedItem ->
                            viewModel.onEvent(
                                KidsNewEvent.GenderChanged(
                                    Gender.values()
                                        .firstOrNull { context.getString(it.stringResource) == selectedItem }
                                        ?: Gender.NONE,
                                )
                            )
                            if (viewModel.hasGenderError()) viewModel.validateGenderField()
                        },
                        isError = formState.genderError != null,
                        errorMessageResource = formState.genderError,
                    )
                }
            }
        }

        // The kinship card sits outside the first card, so it gets its own padding and surface.
        FormCard {
            Surface(modifier = Modifier.padding(16.dp)) {
                // Kinship works the same way as gender. The options come from
                // `guardian_form_relation_options`, each selection is compared with every
                // `Kinship` entry's localized string, and an unmatched selection falls back to
                // `Kinship.NONE`.
                DropDownSelector(
                    title = stringResource(R.string.kid_form_relation_title),
                    label = stringResource(R.string.kid_form_relation_label),
                    suggestions = stringArrayResource(R.array.guardian_form_relation_options).toList(),
                    value = stringResource(formState.kinship.stringResource),
                    onValueChange = { selectedItem ->
                        viewModel.onEvent(
                            KidsNewEvent.KinshipChanged(
                                Kinship.values()
                                    .firstOrNull { context.getString(it.stringResource) == selectedItem }
                                    ?: Kinship.NONE,
                            )
                        )
                        if (viewModel.hasKinshipError()) viewModel.validateKinshipField()
                    },
                    isError = formState.kinshipError != null,
                    errorMessageResource = formState.kinshipError,
                )
            }
        }

        FormCard {
            Surface(modifier = Modifier.padding(16.dp)) {
                // The picker is given the stored photo string parsed into a `Uri`, along with the
                // sheet state and coroutine scope that drive the bottom sheet. No change callback
                // is passed from this section.
                ImagePicker(
                    title = stringResource(R.string.kid_section_photo_label_title),
                    modalBottomSheetState = modalBottomSheetState,
                    coroutineScope = coroutineScope,
                    imageUri = Uri.parse(formState.photo),
                    isError = viewModel.hasPhotoError()
                )
            }
        }

        // The step state is read here only to decide whether the check-in card is drawn at all.
        val uiState = viewModel.stepState.value
        if (uiState.checkInAuthorized) {
            FormCard {
                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    // The toggle's value comes from `validationState.canGoAlone` rather than from
                    // the form state. Each flip is sent as a `CanGoAloneChanged` event.
                    RestrictionToggleRow(
                        icon = painterResource(R.drawable.ic_checkin),
                        title = stringResource(R.string.kids_check_in_out_authorization_label),
                        value = viewModel.validationState.value.canGoAlone,
                        onValueChange = {
                            viewModel.onEvent(KidsNewEvent.CanGoAloneChanged(it))
                        }
                    )
                    Surface(
                        modifier = Modifier.border(width = 2.dp, color = colorResource(R.color.error), shape = MaterialTheme.shapes.small),
                        shape = MaterialTheme.shapes.small,
                        color = colorResource(R.color.error_background)
                    ) {

                    }
                }
            }
        }
    }
}
