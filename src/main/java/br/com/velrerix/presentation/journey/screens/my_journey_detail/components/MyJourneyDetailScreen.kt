/*
 * Builds the journey detail screen in Compose, with a progress card, one collapsible card per
 * stage holding checkable steps, and an abandon button with a confirmation dialog.
 * MyJourneyDetailScreen reads the view model's state and effect streams and picks what to draw
 * from the load effect. MyJourneyDetailItems turns that state into cards and sends step toggles
 * and abandon requests back as MyJourneyDetailEvent values. In a sequential journey, a stage's
 * steps stay disabled until every earlier stage is completed. MyJourneyStepItem measures its own
 * text layout so a "see more" label can sit at the end of a shortened two-line description.
 */
package br.com.velrerix.presentation.journey.screens.my_journey_detail.components

import alert.WarningAlert
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.velrerix.R
import br.com.velrerix.presentation.journey.screens.my_journey_detail.MyJourneyDetailViewModel
import br.com.velrerix.uids.widgets.card.ICCardCollapse
import br.com.velrerix.uids.widgets.card.ExpansionLabel as ICCardCollapseIndicator
import br.com.velrerix.uids.widgets.card.TitledCard as ImageCard
import button.ICTextButton
import checkbox.ICCheckbox
import theme.ICTheme
import dialog.ConfirmationDialog
import divider.ICDivider
import journeymodel.JourneyStep
import journeydetail.MyJourneyDetailEvent
import journeydetail.MyJourneyDetailState
import loading.LoadingIndicator
import navigator.navigateTo
import progressbar.LinearProgressBar
import routes.Journey as JourneyRoute
import app.util2.showShortToast as showToast
import toolbar.BackTopBar
import uistate.JourneyDetailUiEffect

/**
 * Shows a journey's progress, which is read as a percentage. The bar gets the value divided by
 * 100, and the label shows it truncated to an integer. For example, 37.9 gives a bar at 0.379 and
 * the text "37% …".
 */
@Composable
fun JourneyProgressCard(
    modifier: Modifier = Modifier,
    image: String,
    progress: Float,
) {
    ImageCard(
        modifier = modifier,
        image = image,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // LinearProgressBar takes a fraction, so a progress of 100 fills the bar completely.
            LinearProgressBar(progress = progress / 100)
            Text(
                text = "${progress.toInt()}% ${stringResource(R.string.journey_progress_complete)}",
                style = ICTheme.typography.body.small,
            )
        }
    }
}

@Composable
fun MyJourneyDetailScreen(
    navHostController: NavHostController,
    viewModel: MyJourneyDetailViewModel,
) {
    // The title and item data come from state, while loading, toggle and abandon outcomes come
    // from separate effect flows collected here.
    val journeyUI = viewModel.state.value
    val loadState = viewModel.loadEvents.collectAsState().value
    val toggleState = viewModel.toggleEvents.collectAsState().value
    val context = LocalContext.current

    Scaffold(
        topBar = {
            BackTopBar(
                text = journeyUI.journeyTrail?.name.orEmpty(),
                onBack = { navHostController.popBackStack() },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // Only Loading and Success draw anything. The Error and Idle effects leave the area
            // under the top bar empty.
            when (loadState) {
                is JourneyDetailUiEffect.Loading -> LoadingIndicator()
                is JourneyDetailUiEffect.Success -> {
                    // The abandon effect is collected only while the load effect is Success, so it
                    // is not observed during loading.
                    val abandonJourneyTrailState = viewModel.abandonEvents.collectAsState().value

                    // Keyed on the abandon effect, so navigation to the journey list runs once
                    // each time that effect changes to Success, not on every recomposition.
                    LaunchedEffect(abandonJourneyTrailState) {
                        if (abandonJourneyTrailState is JourneyDetailUiEffect.Success) {
                            navigateTo(JourneyRoute.JourneyList, navHostController)
                        }
                    }

                    MyJourneyDetailItems(
                        journeyUI = journeyUI,
                        onEvent = { viewModel.onEvent(it) },
                    )
                }
                is JourneyDetailUiEffect.Error -> {}
                is JourneyDetailUiEffect.Idle -> {}
            }

            // This check runs on any load state, so a failed step toggle shows a toast even while
            // the screen is loading.
            if (toggleState is JourneyDetailUiEffect.Error) {
                context.showToast(stringResource(R.string.error_toggle_checked))
            }
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JourneyStepsCard(
    modifier: Modifier = Modifier,
    name: String,
    expanded: Boolean,
    description: String?,
    journeySteps: List<JourneyStep>,
    abandonmentDays: Int?,
    isAbandoned: Boolean,
    onStepChecked: (Long, Boolean) -> Unit,
    canCheck: Boolean = true,
    enabled: Boolean,
) {
    // The card always starts collapsed, whatever the value of `expanded`. Here `expanded` only
    // chooses the trailing icon and hides the warning; it does not open the card.
    var isExpanded by remember { mutableStateOf(false) }

    ICCardCollapse(
        modifier = modifier,
        title = name,
        isExpanded = isExpanded,
        onExpand = { isExpanded = it },
        trailIcon = {
            if (!expanded) {
                // While `expanded` is false, the trailing slot shows an expand or hide label that
                // follows the local collapse state. Otherwise it shows a success check icon.
                ICCardCollapseIndicator(
                    isExpanded,
                    stringResource(R.string.label_expand),
                    stringResource(R.string.label_hide),
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_outlined_circle_check),
                    contentDescription = null,
                    tint = ICTheme.colors.success,
                )
            }
        },
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // When description is null, both the responsible name and its caption are left out.
            description?.let {
                Column {
                    Text(
                        text = it,
                        color = ICTheme.colors.textPrimary,
                        style = ICTheme.typography.title.large,
                    )
                    Text(
                        text = stringResource(R.string.journey_step_responsible),
                        color = ICTheme.colors.textSecondary,
                        style = ICTheme.typography.title.medium,
                    )
                }
            }

            // The abandonment warning needs a non-null, non-zero day count, and `expanded` must be
            // false. A count of 3 picks the plural form for 3 and passes 3 as the format argument.
            if (abandonmentDays != null && abandonmentDays != 0 && !expanded) {
                WarningAlert(
                    message = pluralStringResource(
                        R.plurals.journey_abandonment_alert,
                        abandonmentDays,
                        abandonmentDays,
                    ),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(ICTheme.spacing.extraSmall),
            ) {
                // Each step reports its own key with the new checked value, so the caller knows
                // which step changed.
                journeySteps.forEach {
                    MyJourneyStepItem(
                        description = it.description,
                        name = it.name,
                        checked = it.checked,
                        onCheckedChange = { isChecked -> onStepChecked(it.key, isChecked) },
                        enabled = canCheck && (if (isAbandoned) enabled else true),
                    )
                }
            }
        }
    }
}

@Composable
fun MyJourneyStepItem(
    description: String?,
    name: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    enabled: Boolean,
    minimizedMaxLines: Int = 2,
) {
    // Starts collapsed. Clicking "see more" sets this to true, and nothing in this method sets it
    // back.
    var expandedDescription by remember { mutableStateOf(false) }
    // Keyed on description, so a new description drops the previous shortened text and shows the
    // full one again until it is measured.
    var cutText by remember(description) { mutableStateOf<String?>(null) }
    // These three hold layout measurements in state. Each new measurement triggers recomposition
    // and restarts the shortening effect below, which uses them as keys.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    val seeMoreSizeState = remember { mutableStateOf<IntSize?>(null) }
    val seeMoreOffsetState = remember { mutableStateOf<Offset?>(null) }

    val textLayoutResult = textLayoutResultState.value
    val seeMoreSize = seeMoreSizeState.value
    val seeMoreOffset = seeMoreOffsetState.value

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .alpha(if (enabled) 1f else .3f),
        verticalArrangement = Arrangement.spacedBy(ICTheme.spacing.large),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(ICTheme.spacing.large),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ICCheckbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
            )
            Text(
                text = name,
                style = ICTheme.typography.title.large,
            )
        }

        // Steps with a null or empty description show only the checkbox row, with no divider and
        // no "see more" label.
        if (!description.isNullOrEmpty()) {
            ICDivider(modifier = Modifier.padding(ICTheme.spacing.small))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ICTheme.spacing.small),
            ) {
                // Collapsed, this shows the shortened text once it exists and the full description
                // before that, limited to minimizedMaxLines. Expanded, it shows the full text with
                // no line limit.
                val text = cutText ?: description
                val maxLines = if (expandedDescription) Int.MAX_VALUE else minimizedMaxLines

                Text(
                    text = text,
                    color = ICTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    onTextLayout = { textLayoutResultState.value = it },
                    style = ICTheme.typography.body.small,
                )

                if (!expandedDescription) {
                    val density = LocalDensity.current
                    // The label is drawn at the Box's top-start and kept invisible (alpha 0) until
                    // an offset is measured. Its size is still measured and reported before it can
                    // be seen.
                    Text(
                        text = stringResource(R.string.journey_see_more_description),
                        modifier = Modifier
                            .then(
                                if (seeMoreOffset != null) {
                                    Modifier.offset(
                                        x = with(density) { seeMoreOffset.x.toDp() },
                                        y = with(density) { seeMoreOffset.y.toDp() },
                                    )
                                } else {
                                    Modifier
                                },
                            )
                            .clickable {
                                // Expanding also clears cutText, so the full description is shown
                                // with unlimited lines.
                                expandedDescription = true
                                cutText = null
                            }
                            .alpha(if (seeMoreOffset != null) 1f else 0f),
                        color = ICTheme.colors.primary,
                        onTextLayout = { seeMoreSizeState.value = it.size },
                        style = ICTheme.typography.body.small,
                    )
                }
            }
        }
    }

    // Shortens the collapsed description so the "see more" label fits at the end of its last line
    LaunchedEffect(description, expandedDescription, textLayoutResult, seeMoreSize) {
        // With the default of 2, this is line index 1, the last line a collapsed description may
        // show.
        val lastLineIndex = minimizedMaxLines - 1

        if (!expandedDescription) {
            // Shortening runs only when the text fills exactly minimizedMaxLines lines and the
            // last of them is ellipsized. Once the shortened text fits without an ellipsis, the
            // next layout fails this check, so the text is not cut again.
            if (textLayoutResult != null &&
                seeMoreSize != null &&
                minimizedMaxLines == textLayoutResult.lineCount &&
                textLayoutResult.isLineEllipsized(lastLineIndex)
            ) {
                // The loop subtracts one before its first check, so the first character tested is
                // at the line's visible end offset.
                var lastCharIndex = textLayoutResult.getLineEnd(lastLineIndex, visibleEnd = true) + 1
                var charRect: Rect
                // Steps back one character at a time until a character starts at or before the
                // point where the label still fits. For example, with a width of 300 px and a
                // label 60 px wide, it stops at the first character from the end whose left edge
                // is at most 240 px.
                do {
                    lastCharIndex -= 1
                    charRect = textLayoutResult.getBoundingBox(lastCharIndex)
                } while (charRect.left > textLayoutResult.size.width - seeMoreSize.width)

                // The label is moved to the last character that was kept. It uses the character's
                // top as is because the Box places the label at the same top-start as the text.
                seeMoreOffsetState.value = Offset(charRect.left, charRect.top)

                // The end index is exclusive, so the character found by the loop is dropped, and
                // the label takes its place.
                cutText = description?.substring(startIndex = 0, endIndex = lastCharIndex)
            }
        }
    }
}

@Composable
fun MyJourneyDetailItems(
    journeyUI: MyJourneyDetailState,
    onEvent: (MyJourneyDetailEvent) -> Unit,
) {
    var showConfirmationDialog by remember { mutableStateOf(false) }
    // A missing journey trail counts as active. In that case no banner is shown and steps can
    // still be checked.
    val isJourneyActive = journeyUI.journeyTrail?.isActive ?: true

    Column(
        modifier = Modifier.fillMaxHeight(),
    ) {
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(
                start = ICTheme.spacing.medium,
                end = ICTheme.spacing.medium,
                bottom = ICTheme.spacing.medium,
            ),
            verticalArrangement = Arrangement.spacedBy(ICTheme.spacing.medium),
        ) {
            item {
                // The image argument is given the stage name, and the progress value is passed
                // through as a percentage.
                JourneyProgressCard(
                    image = journeyUI.journeyTrail?.stage?.name.orEmpty(),
                    progress = journeyUI.progress.toFloat(),
                )
            }
            if (!isJourneyActive) {
                item { AbandonmentBanner() }
            }

            val stepsList = journeyUI.journeyTrail?.steps.orEmpty()
            // Items are laid out in list order, and that same order decides which stages count as
            // earlier ones for sequential gating.
            itemsIndexed(stepsList) { index, stage ->
                val isSequential = journeyUI.journeyTrail?.stage?.isSequential ?: false
                // In a sequential journey a stage only opens once every earlier stage is completed
                val previousStagesCompleted = !isSequential || (0 until index).all { previousIndex ->
                    journeyUI.completedStages[journeyUI.journeyTrail?.steps?.get(previousIndex)?.id] ?: false
                }

                // `expanded` receives the stage's completion flag, and isAbandoned receives the
                // stage's sequential flag, so JourneyStepsCard gates steps only in sequential
                // journeys.
                JourneyStepsCard(
                    name = stage.name,
                    expanded = journeyUI.completedStages[stage.id] ?: false,
                    description = stage.responsible?.name,
                    journeySteps = journeyUI.stageSteps[stage.id].orEmpty(),
                    abandonmentDays = stage.abandonmentDays,
                    isAbandoned = journeyUI.journeyTrail?.stage?.isSequential ?: false,
                    onStepChecked = { key, checked ->
                        onEvent(MyJourneyDetailEvent.ToggleStepEvent(key, checked, stage.id))
                    },
                    canCheck = journeyUI.journeyTrail?.isActive ?: true,
                    enabled = previousStagesCompleted,
                )
            }
        }

        // At 100 or more, neither the abandon button nor its dialog is composed.
        if (journeyUI.progress < 100.0) {
            ICTextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ICTheme.spacing.medium),
                text = stringResource(R.string.abandon_journey_button),
                onClick = { showConfirmationDialog = true },
                color = ICTheme.colors.error,
            )

            // The dialog is always composed alongside the button, and the showConfirmationDialog
            // flag controls whether it is visible.
            AbandonJourneyDialog(
                onAbandon = { onEvent(MyJourneyDetailEvent.AbandonJourneyEvent) },
                showDialog = showConfirmationDialog,
                setShowDialog = { showConfirmationDialog = it },
            )
        }
    }
}

@Composable
fun AbandonJourneyDialog(
    onAbandon: () -> Unit,
    showDialog: Boolean,
    setShowDialog: (Boolean) -> Unit,
) {
    // Confirming sends the abandon request first and then hides the dialog. Dismissing or
    // cancelling only hides it, without sending anything.
    ConfirmationDialog(
        title = stringResource(R.string.abandon_journey_button),
        message = stringResource(R.string.abandon_journey_message),
        confirmLabel = stringResource(R.string.label_yes),
        onConfirm = {
            onAbandon.invoke()
            setShowDialog(false)
        },
        cancelLabel = stringResource(R.string.label_no),
        onDismiss = { setShowDialog(false) },
        onCancel = { setShowDialog(false) },
        show = showDialog,
    )
}

/**
 * Takes no parameters. MyJourneyDetailItems places it above the stage cards only when the journey
 * is not active.
 */
@Composable
private fun AbandonmentBanner() {
}
