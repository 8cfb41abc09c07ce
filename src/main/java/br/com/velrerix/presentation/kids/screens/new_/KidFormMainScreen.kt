/*
 * Builds the screen for creating or editing a kid. On entry it reads a kid handed over through the
 * back stack and passes it to the view model. It then shows either a two-page form or the terms
 * page. The view model's `eventFlow` save states drive three dialogs: loading, error and success.
 * `stepState` supplies the toolbar title, the error text and the current step, while the success
 * dialog's buttons navigate to the kids home or to the guardian form carrying the saved kid.
 */
package br.com.velrerix.presentation.kids.screens.new_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.CustomAlertDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.LoadingDialog
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.new_.components.ButtonContainer
import br.com.velrerix.presentation.kids.screens.new_.components.ProgressContainer
import br.com.velrerix.presentation.kids.screens.new_.pager_sections.KidSection
import br.com.velrerix.presentation.kids.screens.new_.pager_sections.KidTermPage
import br.com.velrerix.presentation.kids.screens.new_.pager_sections.RestrictionsSection
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import kotlinx.coroutines.CoroutineScope
import state.KidState

/**
 * `scope` and `state` are not used here; they pass through `KidFormScreen` down to `KidSection`,
 * where the bottom sheet lives.
 */
@Composable
fun KidFormMainScreen(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    viewModel: KidsNewViewModel,
    navHostController: NavHostController
) {

    // The key is a remembered `ScaffoldState`, so the effect runs once when the screen enters
    // composition. The kid comes from the current entry's `savedStateHandle` under the KID key,
    // and it is null when nothing was handed over.
    LaunchedEffect(rememberScaffoldState()) {
        with(navHostController) {
            val editedKid =
                currentBackStackEntry?.savedStateHandle?.get<Kid>(KidsNavigation.KidArgs.KID.key())
            viewModel.loadKid(editedKid)
        }

    }
    // The `kid` field drives the toolbar title, falling back to the new-kid title while it is
    // null. The `errorMessage` field becomes the error dialog text.
    val kidsMainScreenState = viewModel.stepState.value

    VelrerixTheme {
        Scaffold(
            topBar = {
                TopBar(
                    kidsMainScreenState.kid?.fullName
                        ?: stringResource(R.string.kids_new_toolbar_title),
                    { navHostController.popBackStack() }
                )
            },
        ) { innerPadding ->
            Box(Modifier.padding(innerPadding)) {
                // The initial `Idle` means no dialog opens until the flow actually emits a state.
                val saveState = viewModel.eventFlow.collectAsState(initial = KidState.Idle()).value
                // Holds the kid from a `Processed` result so the success dialog's second button
                // can hand it to the guardian form. It stays null until a save succeeds.
                val kidResponseState = remember { mutableStateOf<Kid?>(null) }
                // Each flag is remembered, so a dialog stays open across recompositions until its
                // setter clears it.
                val (showLoadingDialog, setShowLoadingDialog) = remember { mutableStateOf(false) }
                val (showPositiveDialog, setShowSuccessDialog) = remember { mutableStateOf(false) }
                val (showErrorDialog, setShowErrorDialog) = remember { mutableStateOf(false) }
                // Read on every recomposition, so the error dialog shows whatever message the
                // state holds at that moment.
                val negativeDialogText = kidsMainScreenState.errorMessage


                // Dismissing only clears the local flag. The dialog reopens only when a new
                // `Loading` value changes `saveState` and reruns the effect below.
                LoadingDialog(
                    showDialog = showLoadingDialog,
                    text = stringResource(R.string.creating_kid_dialog_text),
                    onDismissRequest = { setShowLoadingDialog(false) })

                // Both the OK button and dismissing the error dialog go to the kids list;
                // there is no way to stay on the form after a failed save.
                FinishRegistrationDialog(
                    icon = {
                        Icon(
                            imageVector = Icons.Outlined.Cancel,
                            contentDescription = stringResource(id = R.string.kid_section_negative_dialog_icon_description),
                            modifier = Modifier.size(72.dp),
                            tint = MaterialTheme.colors.primary
                        )
                    },
                    title = stringResource(R.string.kid_section_negative_dialog_title),
                    text = negativeDialogText,
                    showDialog = showErrorDialog,
                    setShowDialog = setShowErrorDialog,
                    firstButtonText = stringResource(R.string.label_ok),
                    firstButtonAction = {
                        KidsNavigation.KidsHomeRoute.navigate(navHostController)
                    },
                    onDismissRequest = {
                        KidsNavigation.KidsHomeRoute.navigate(navHostController)
                    }
                )

                // Only the success dialog's title depends on edit mode; its text and buttons are
                // the same in both modes.
                val editOrSuccessLabel = if (viewModel.isEditMode()) {
                    stringResource(R.string.kids_edit_success_message)
                } else {
                    stringResource(R.string.kids_new_success_message)
                }

                // No `onDismissRequest` is passed, so dismissing this dialog just hides it and
                // leaves the user on the form. The finalize button goes to kids home with `true`,
                // and the second button hands `kidResponseState` to the guardian form under the
                // same KID key used on entry.
                FinishRegistrationDialog(
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.CheckCircle,
                            contentDescription = stringResource(id = R.string.kid_section_positive_dialog_icon_description),
                            modifier = Modifier.size(72.dp),
                            tint = MaterialTheme.colors.primary
                        )
                    },
                    title = editOrSuccessLabel,
                    text = stringResource(R.string.kid_section_positive_dialog_text),
                    showDialog = showPositiveDialog,
                    setShowDialog = setShowSuccessDialog,
                    firstButtonText = stringResource(R.string.kid_section_positive_dialog_finalize_button),
                    firstButtonAction = {
                        KidsNavigation.KidsHomeRoute.navigate(navHostController, true)
                    },
                    secondButtonText = stringResource(R.string.kid_section_positive_dialog_add_guardian_button),
                    secondButtonAction = {
                        KidsNavigation.KidsGuardianFormRoute.handOver(
                            navController = navHostController, key = KidsNavigation.KidArgs.KID.key(),
                            value = kidResponseState.value
                        )
                    }
                )

                // Restarts whenever `saveState` changes. For example, `Loading` then `Processed`
                // first shows the loading dialog, then hides it and opens the success dialog.
                LaunchedEffect(saveState) {
                    when (saveState) {
                        is KidState.Error -> {
                            // The loading dialog is hidden before the error dialog opens, so the
                            // two are never both up after a failure.
                            setShowLoadingDialog(false)
                            setShowErrorDialog(true)
                        }
                        is KidState.Loading -> {
                            // Only the loading flag is set here; the error and success flags are
                            // left as they are.
                            setShowLoadingDialog(true)
                        }
                        is KidState.Processed -> {
                            // The `when` branch only narrows to `Processed` of an unknown type, so
                            // the cast asserts the result is a `Kid` before it is stored.
                            val kid = (saveState as KidState.Processed<Kid>).result
                            kidResponseState.value = kid
                            setShowLoadingDialog(false)
                            setShowSuccessDialog(true)
                        }
                        is KidState.Idle -> Unit
                    }
                }
                // The form is composed inside the same `Box` as the dialogs, with the `Scaffold`'s
                // inner padding applied.
                KidFormScreen(viewModel, scope, state)
            }

        }
    }


}

/**
 * The step from `stepState` drives both the progress indicator and the button row. The pager has
 * swiping disabled, so its page changes only through `pagerState`, which is handed to
 * `ButtonContainer`.
 */
@Composable
fun KidFormScreen(
    viewModel: KidsNewViewModel,
    scope: CoroutineScope,
    state: ModalBottomSheetState
) {

    val mainScreenState = viewModel.stepState.value
    val stepCount = mainScreenState.step
    // The page count is shared by `ProgressContainer` and `HorizontalPager`, and it matches the
    // two branches of the page `when` below.
    val pageCount = 2
    val enabledState = viewModel.enabled.observeAsState(initial = true)
    // At step 0 the button row gets alpha 0 and 20 dp padding; from step 1 on it gets alpha 1 and
    // 0 dp.
    val buttonAlpha = if (stepCount > 0) 1f else 0f
    val buttonPadding = if (stepCount > 0) 0.dp else 20.dp
    // Remembered here rather than inside the pager so `ButtonContainer` can read and move the same
    // state.
    val pagerState = rememberPagerState()
    val isFormEnabled: Boolean = enabledState.value

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isFormEnabled starts as true, so the form shows first; only when it turns false is the
        // whole form replaced by KidTermPage.
        if (!isFormEnabled) {
            // The terms page receives only the view model, so any way back to the form must go
            // through it.
            KidTermPage(viewModel = viewModel)
        } else {
            // `weight(1f)` makes the progress bar and pager take the height left over, keeping
            // `ButtonContainer` and the spacer at the bottom.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ProgressContainer(
                    count = pageCount,
                    step = stepCount
                )
                // `userScrollEnabled` is false, so swipes cannot skip from the kid section to
                // restrictions.
                HorizontalPager(
                    count = pageCount,
                    modifier = Modifier.padding(12.dp),
                    state = pagerState,
                    verticalAlignment = Alignment.Top,
                    userScrollEnabled = false
                ) { steps ->
                    when (steps) {
                        // Page 0 is the only one that gets the bottom sheet state and scope.
                        0 -> KidSection(
                            state,
                            scope,
                            viewModel,
                        )

                        // Page 1 needs only the view model.
                        1 -> RestrictionsSection(viewModel)
                    }

                }
            }
            // Receives the step, alpha, padding, pager state and scope computed above. This lets
            // it both reflect and change the current page.
            ButtonContainer(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                viewModel,
                stepCount,
                buttonAlpha,
                buttonPadding,
                pagerState,
                scope
            )

            // Padding on an empty `Spacer` gives it 16 dp in each direction, leaving a gap below
            // the buttons.
            Spacer(modifier = Modifier.padding(8.dp))
        }
    }

}

// Each button and the dismissal first hide the dialog, then run their own action.
@Composable
fun FinishRegistrationDialog(
    icon: @Composable () -> Unit,
    title: String,
    text: String,
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
    firstButtonText: String,
    firstButtonAction: () -> Unit,
    secondButtonText: String? = null,
    secondButtonAction: (() -> Unit)? = null,
    onDismissRequest: () -> Unit = {}
) {
    // Visibility is fully controlled by `showDialog`. The dialog only hides through
    // `setShowDialog`, called from the handlers below.
    CustomAlertDialog(
        icon = icon,
        title = title,
        text = text,
        firstButton = {
            CustomLargeButton(
                text = firstButtonText,
                onClick = {
                    setShowDialog(false)
                    firstButtonAction()
                },
                backgroundColor = MaterialTheme.colors.secondary
            )
        },
        secondButton = {
            if (secondButtonText != null && secondButtonAction != null) {
                // The second button is drawn only when both its text and action are given;
                // otherwise the slot renders nothing.
                CustomLargeButton(
                    text = secondButtonText,
                    onClick = {
                        setShowDialog(false)
                        secondButtonAction()
                    },
                    backgroundColor = MaterialTheme.colors.secondary,
                    outlined = true
                )
            }
        },
        onDismissRequest = {
            setShowDialog(false)
            onDismissRequest()
        },
        showDialog = showDialog
    )
}
