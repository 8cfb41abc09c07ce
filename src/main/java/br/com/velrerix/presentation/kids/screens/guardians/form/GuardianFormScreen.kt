/*
 * Renders the form for creating or editing a guardian. Field values and errors are read from the
 * view model's fieldsState, country data from formState, and each edit goes back to it as a
 * GuardianFormEvent. The view model's eventFlow controls the loading dialog and the navigation
 * after a save. On first composition the guardian is loaded from guardianId plus a Kid taken from
 * the previous back stack entry. The main guardian toggle appears only for a guardian that is
 * already main, and turning it on goes through a confirm dialog, while Save submits only when
 * validateForm passes.
 */
package br.com.velrerix.presentation.kids.screens.guardians.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.domain.model.kids.Kinship
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.Country
import br.com.velrerix.presentation.base.compose.widgets.country_code_picker.CountryNameFormatter
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.CustomSmallAlertDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.LoadingDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_drop_down.DropDownSelector
import br.com.velrerix.presentation.base.compose.widgets.custom_edit_text.OutlinedEditText
import br.com.velrerix.presentation.base.compose.widgets.form_surface_card.FormCard
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.new_.components.MainGuardianToggleRow
import com.hbb20.CountryCodePicker
import androidx.compose.ui.viewinterop.AndroidView
import z8.GuardianFormEvent
import masks.MaskVisualTransformation
import masks.PhoneVisualTransformation
import phone.PhoneFormat
import state.KidState

/**
 * guardianId may be null and is handed unchanged to loadGuardian. The top bar title is chosen by
 * hasSelectedGuardian each time the screen recomposes, so it switches to the edit text once the
 * view model reports a selected guardian.
 */
@Composable
fun GuardianFormScreen(
    viewModel: KidsGuardiansFormViewModel,
    navHostController: NavHostController,
    guardianId: Int?,
) {
    VelrerixTheme {
        // The back action in the top bar only pops the back stack and sends no event to the view
        // model, so unsaved edits are dropped.
        Scaffold(
            topBar = {
                TopBar(
                    title = if (viewModel.hasSelectedGuardian()) stringResource(R.string.guardian_section_edit_guardian_button) else stringResource(R.string.guardian_section_create_guardian_button),
                    onBackPressed = {
                        navHostController.popBackStack()
                    },
                )
            },
            content = { paddingValues ->
                val guardianFormUI = viewModel.formState.value
                val guardianFormState = viewModel.fieldsState.value
                val context = LocalContext.current
                val event by viewModel.eventFlow.collectAsState(initial = KidState.Idle())
                var showLoadingDialog by remember { mutableStateOf(false) }

                when (event) {
                    is KidState.Loading -> {
                        // The flag is set during composition and stays true until an Error arrives
                        // or the dialog's dismiss callback clears it. Processed does not clear it,
                        // and Idle leaves it as it is.
                        showLoadingDialog = true
                    }
                    is KidState.Processed -> {
                        // Success navigates back to the kids list with true; this runs in an
                        // effect keyed on the event, so it runs once per Success event.
                        LaunchedEffect(event) {
                            KidsNavigation.KidsHomeRoute.navigate(navHostController, true)
                        }
                    }
                    is KidState.Error -> {
                        // An Error only hides the loading dialog; this screen shows no error
                        // message for it, so the user stays on the form.
                        showLoadingDialog = false
                    }
                    is KidState.Idle -> {}
                }

                LoadingDialog(showLoadingDialog, stringResource(R.string.creating_guardian_dialog_text)) { showLoadingDialog = false }

                LaunchedEffect(true) {
                    // The kid is read from the previous entry's saved state under the route's kid
                    // key; when it is absent, null is passed and loadGuardian receives only the
                    // guardian id.
                    val kid = navHostController.previousBackStackEntry?.savedStateHandle?.get<Kid>(KidsNavigation.KidArgs.KID.key())
                    // The effect is keyed on the constant true, so this load runs once when the
                    // content enters composition and is not repeated by the recompositions that
                    // every keystroke causes.
                    viewModel.loadGuardian(guardianId, kid = kid)
                }

                Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.TopStart) {
                    // SpaceBetween keeps the form cards at the top of this column and the Save
                    // button after them.
                    Column(
                        modifier = Modifier.padding(16.dp).fillMaxWidth(),
                        verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Column {
                            FormCard {
                                Column(modifier = Modifier.padding(16.dp)) {
                                    // Every change is sent as NameChanged. validateName runs only
                                    // while an error is already shown, so typing a valid name
                                    // clears an existing error, but a field with no error is not
                                    // checked while the user types. The same pattern is used for
                                    // every field below.
                                    OutlinedEditText(
                                        label = stringResource(R.string.guardian_form_name_label),
                                        value = guardianFormState.name,
                                        onValueChange = {
                                            viewModel.onEvent(GuardianFormEvent.NameChanged(it))
                                            if (viewModel.hasNameError()) {
                                                viewModel.validateName()
                                            }
                                        },
                                        isError = guardianFormState.nameError != null
                                    )

                                    // The displayed value is the localized label of the current
                                    // Kinship, and the options come from a string array. The
                                    // reverse lookup compares the picked text with each Kinship's
                                    // string resource, so an option whose text matches no Kinship
                                    // resource becomes NONE.
                                    DropDownSelector(
                                        modifier = Modifier.padding(top = 8.dp),
                                        label = stringResource(id = R.string.kid_form_relation_label),
                                        suggestions = stringArrayResource(R.array.guardian_form_relation_options).toList(),
                                        value = stringResource(guardianFormState.kinship.stringResource),
                                        onValueChange = {
                                            // Maps the selected label back to its Kinship, NONE when nothing matches
                                            val select = Kinship.values().firstOrNull { kinship -> context.getString(kinship.stringResource) == it } ?: Kinship.NONE
                                            viewModel.onEvent(GuardianFormEvent.KinshipChanged(select))
                                            if (viewModel.hasKinshipError()) {
                                                viewModel.validateKinship()
                                            }
                                        },
                                        isError = guardianFormState.kinshipError != null
                                    )

                                    // A visual transformation changes only what is displayed, so
                                    // cpf keeps the raw input. The mask has eleven # slots, the
                                    // same number as count.
                                    OutlinedEditText(
                                        modifier = Modifier.padding(top = 8.dp),
                                        label = stringResource(R.string.guardian_form_cpf_label),
                                        count = 11,
                                        value = guardianFormState.cpf,
                                        onValueChange = {
                                            viewModel.onEvent(GuardianFormEvent.CpfChanged(it))
                                            if (viewModel.hasCpfError()) {
                                                viewModel.validateCPF()
                                            }
                                        },
                                        visualTransformation = MaskVisualTransformation("###.###.###-##"),
                                        keyboardType = KeyboardType.Number,
                                        isError = guardianFormState.cpfError != null
                                    )

                                    // The email goes through the same pattern as the name: sent on
                                    // each change, and re-validated only while emailError is set.
                                    OutlinedEditText(
                                        modifier = Modifier.padding(top = 8.dp),
                                        label = stringResource(R.string.guardian_form_email_label),
                                        value = guardianFormState.email,
                                        onValueChange = {
                                            viewModel.onEvent(GuardianFormEvent.EmailChanged(it))
                                            if (viewModel.hasEmailError()) {
                                                viewModel.validateEmail()
                                            }
                                        },
                                        isError = guardianFormState.emailError != null
                                    )

                                    // Both the mask and count come from guardianFormUI.country.
                                    // Picking another country in the trailing picker therefore
                                    // changes the phone mask and the length limit on the next
                                    // recomposition. hasPhoneError is read as a property, unlike
                                    // the other has…Error checks.
                                    OutlinedEditText(
                                        modifier = Modifier.padding(top = 8.dp),
                                        label = stringResource(R.string.guardian_form_phone_label),
                                        visualTransformation = PhoneVisualTransformation(guardianFormUI.country),
                                        value = guardianFormState.cellphone,
                                        count = PhoneFormat.maxLength(guardianFormUI.country),
                                        onValueChange = {
                                            viewModel.onEvent(GuardianFormEvent.CellphoneChanged(it))
                                            if (viewModel.hasPhoneError) {
                                                viewModel.validatePhone()
                                            }
                                        },
                                        keyboardType = KeyboardType.Phone,
                                        isError = guardianFormState.cellphoneError != null,
                                        trailingIcon = {
                                            AndroidView(
                                                factory = {
                                                    CountryCodePicker(it).apply {
                                                        // Hiding the name code and the flag leaves only the
                                                        // dialing code visible inside the text field's
                                                        // trailing slot.
                                                        showNameCode(false)
                                                        showFlag(false)
                                                        // The preferred countries come from
                                                        // CountryNameFormatter.getDefault(), which the
                                                        // picker uses when it builds its list.
                                                        setCountryPreference(CountryNameFormatter.getDefault())
                                                        setOnCountryChangeListener {
                                                            // A country picked in the native picker is wrapped
                                                            // as a Country of name code, dialing code and name
                                                            // and sent to the view model. The resulting
                                                            // formState change comes back through update, which
                                                            // sets the picker to guardianFormUI.country.code, so
                                                            // the picker and the form state stay in step.
                                                            viewModel.selectCountry(Country(selectedCountryNameCode, selectedCountryCode, selectedCountryName))
                                                        }
                                                    }
                                                },
                                                update = {
                                                    it.setCountryForNameCode(guardianFormUI.country.code)
                                                },
                                            )
                                        }
                                    )
                                }
                            }

                            // This is looked up on every recomposition. The toggle section below
                            // needs a non-null guardian whose isMain is exactly true; a null
                            // isMain hides it as well.
                            val guardian = viewModel.findActualUserGuardian()

                            if (guardian != null && guardian.isMain == true) {
                                // The flag is remembered inside this branch, so it goes back to
                                // false whenever the branch leaves composition and returns.
                                var showDialog by remember { mutableStateOf(false) }

                                // The confirm button sets main to true; cancel does nothing.
                                CustomSmallAlertDialog(
                                    text = stringResource(R.string.new_main_guardian_dialog_text),
                                    cancelButtonText = stringResource(R.string.label_cancel),
                                    confirmButtonText = stringResource(R.string.label_confirm),
                                    onPositiveClick = {
                                        viewModel.onEvent(GuardianFormEvent.IsMainChanged(true))
                                    },
                                    onNegativeClick = {},
                                    showDialog = showDialog,
                                    setShowDialog = { showDialog = it }
                                )

                                // The spacer separates the toggle card from the field card above.
                                Spacer(modifier = Modifier.padding(top = 8.dp))

                                FormCard {
                                    Surface(modifier = Modifier.padding(16.dp)) {
                                        // When the toggle is off, the change is not applied; the
                                        // confirm dialog opens instead, and only its confirm
                                        // button sets isMain to true. When it is on, the new
                                        // value, which turns it off, is sent directly. For
                                        // example, isMain false plus a tap sets showDialog true,
                                        // and isMain stays false until the user confirms.
                                        MainGuardianToggleRow(
                                            value = guardianFormState.isMain,
                                            onValueChange = {
                                                if (!guardianFormState.isMain) {
                                                    showDialog = true
                                                } else {
                                                    viewModel.onEvent(GuardianFormEvent.IsMainChanged(it))
                                                }
                                            }
                                        )
                                    }
                                }
                            }
                        }

                        // Save sends nothing when validateForm returns false. The user stays on
                        // the form, and any field with an error from then on gets the live
                        // re-validation set up above.
                        CustomLargeButton(
                            text = stringResource(R.string.label_save),
                            onClick = {
                                if (viewModel.validateForm()) {
                                    // The result of Submit comes back through eventFlow: Loading
                                    // shows the dialog, Processed navigates to the kids home
                                    // route, and Error hides the dialog.
                                    viewModel.onEvent(GuardianFormEvent.Submit)
                                }
                            },
                            color = MaterialTheme.colors.primary
                        )
                    }
                }
            }
        )
    }
}
