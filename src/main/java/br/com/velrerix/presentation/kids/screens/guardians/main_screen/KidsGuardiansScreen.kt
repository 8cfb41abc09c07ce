/*
 * Shows the guardians linked to one kid and lets the user open, add or unlink them. On first
 * composition the screen takes the Kid that the previous back-stack entry stored in its saved
 * state and passes it to the view model. It then shows the kid's name, a lazy list of guardians
 * and, for a main guardian, an add button. State collected from deleteEventFlow drives a loading
 * dialog and, once Processed, a jump to the kids home route. RemoveGuardian adds an unlink icon
 * with a confirmation dialog to each row, and that dialog calls deleteGuardian.
 */
package br.com.velrerix.presentation.kids.screens.guardians.main_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Guardian
import br.com.velrerix.domain.model.kids.Kid
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.CustomSmallAlertDialog
import br.com.velrerix.presentation.base.compose.widgets.custom_dialog.LoadingDialog
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.guardians.components.GuardianItem

import state.KidState

/**
 * The controller does two jobs here: it navigates, and through its saved state handles it moves
 * the Kid between this screen and the form screen. The back arrow simply pops the back stack.
 */
@Composable
fun KidsGuardiansScreen(
    viewModel: KidsGuardiansViewModel,
    navHostController: NavHostController
) {
    VelrerixTheme {
        Scaffold(
            topBar = {
                TopBar(title = stringResource(R.string.kids_guardians_toolbar_title), {
                    navHostController.popBackStack()
                })
            },
            content = { innerPadding ->
                /**
                 * Reads the [Kid] passed by the previous screen
                 * **/
                LaunchedEffect(key1 = true) {
                    // Keying on the constant true runs this once when the content enters
                    // composition, not on every recomposition. updateKid gets null when there is
                    // no previous entry or no Kid stored under the KID key.
                    viewModel.updateKid(
                        navHostController.previousBackStackEntry?.savedStateHandle
                            ?.get<Kid?>(KidsNavigation.KidArgs.KID.key())
                    )
                }

                /**
                 * Get viewModel values
                 * **/
                val guardianUI = viewModel.kidState.value
                val kidStateFlow = viewModel.deleteEventFlow

                /**
                 * Values for KidState
                 * **/
                val kidStateUI = kidStateFlow.collectAsState(initial = KidState.Idle()).value
                var isLoading by remember { mutableStateOf(false) }

                when (kidStateUI) {
                    is KidState.Processed<*> -> LaunchedEffect(kidStateUI) {
                        // The effect is keyed on the Processed value itself, so navigation runs
                        // once for each distinct Processed emission even though recomposition
                        // evaluates this branch again.
                        KidsNavigation.KidsHomeRoute.navigate(
                            navController = navHostController,
                            value = true
                        )
                    }
                    is KidState.Loading<*> -> isLoading = true
                    is KidState.Error<*> -> isLoading = false
                    is KidState.Idle<*> -> {}
                }

                LoadingDialog(
                    showDialog = isLoading,
                    text = stringResource(R.string.creating_guardian_dialog_text),
                    onDismissRequest = { isLoading = false }
                )

                Box(
                    modifier = Modifier.padding(paddingValues = innerPadding),
                    contentAlignment = Alignment.TopStart
                ) {
                    // SpaceBetween keeps the card at the top and pushes the add button to the
                    // bottom. When the button is hidden, the single card stays at the start.
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Card(
                            content = {
                                Column(
                                    modifier = Modifier.padding(
                                        16.dp
                                    )
                                ) {
                                    // The title prefers the nickname and falls back to fullName
                                    // only when the nickname is null or empty. For example,
                                    // nickname "" with fullName set shows the fullName. A null kid
                                    // gives an empty name.
                                    val kid = guardianUI.kid
                                    Text(
                                        text = stringResource(
                                            R.string.guardians_list_title,
                                            (if (kid?.nickname.isNullOrEmpty()) kid?.fullName else kid?.nickname)
                                                ?: ""
                                        ),
                                        color = MaterialTheme.colors.primary,
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Black
                                    )

                                    // No item key is supplied, so rows are tracked by position in
                                    // viewModel.guardians.
                                    LazyColumn {
                                        items(viewModel.guardians) { guardian ->
                                            GuardianItem(
                                                modifier = Modifier
                                                    .clip(MaterialTheme.shapes.small)
                                                    .clickable {
                                                        // The kid must be written before navigate. Once
                                                        // navigate runs, currentBackStackEntry becomes the
                                                        // form's own entry. The form can then read the kid
                                                        // as its previous entry, the same pattern this
                                                        // screen uses when it starts.
                                                        navHostController.currentBackStackEntry
                                                            ?.savedStateHandle
                                                            ?.set(
                                                                KidsNavigation.KidArgs.KID.key(),
                                                                guardianUI.kid
                                                            )

                                                        // The route carries the tapped guardian's id, so the
                                                        // form opens for that existing guardian rather than
                                                        // a new one.
                                                        navHostController.navigate(
                                                            route = KidsNavigation.KidsGuardianFormRoute.screen.route(
                                                                guardian.id
                                                            )
                                                        )
                                                    },
                                                guardian = guardian,
                                                icon = {
                                                    RemoveGuardian(
                                                        viewModel = viewModel,
                                                        guardian = guardian
                                                    )
                                                },
                                            )
                                        }
                                    }
                                }
                            }
                        )
                        // Adding is offered only when findActualUserGuardian returns a guardian
                        // with isMain true. A null result hides the button, just as false does.
                        if (viewModel.findActualUserGuardian()?.isMain == true) {
                            // The current kid is handed over under the same KID key used for
                            // editing, so the form receives the kid in both the add and the edit
                            // flows.
                            CustomLargeButton(
                                onClick = {
                                    KidsNavigation.KidsGuardianFormRoute.handOver(
                                        navController = navHostController, key = KidsNavigation.KidArgs.KID.key(),
                                        value = guardianUI.kid
                                    )
                                },
                                color = MaterialTheme.colors.primary,
                                text = stringResource(id = R.string.guardian_section_add_guardian_button)
                            )
                        }
                    }

                }
            }
        )
    }
}

/**
 * Renders nothing for guardians the view model says cannot be edited. Otherwise each row keeps its
 * own dialog flag, so opening one row's dialog leaves the others closed.
 */
@Composable
fun RemoveGuardian(
    viewModel: KidsGuardiansViewModel,
    guardian: Guardian
) {
    if (viewModel.canEditGuardian(guardian = guardian)) {
        // Because this remember sits inside the if, its slot exists only while canEditGuardian is
        // true. If that turns false, the flag is dropped and starts again at false.
        var showDialog by remember {
            mutableStateOf(false)
        }

        // The dialog is always composed, but it is visible only while showDialog is true.
        // Confirming calls deleteGuardian with this guardian's id. The negative action adds
        // nothing beyond the setShowDialog callback the dialog is given.
        CustomSmallAlertDialog(
            text = stringResource(R.string.guardian_section_dialog_text),
            cancelButtonText = stringResource(R.string.label_back),
            confirmButtonText = stringResource(R.string.label_unlink),
            onPositiveClick = {
                viewModel.deleteGuardian(guardian.id)
            },
            onNegativeClick = {},
            showDialog = showDialog,
            setShowDialog = {
                showDialog = it
            }

        )

        // Tapping the icon only opens the confirmation dialog, so no deletion happens until the
        // user confirms.
        IconButton(
            onClick = {
                showDialog = true
            },
            content = { EliminationIcon() }
        )
    }
}
