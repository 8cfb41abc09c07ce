/*
 * Shows a status message in its own dialog window while a caller-owned Boolean state is true.
 * ICToast starts a timer keyed on that state and opens a Dialog that cannot be dismissed, then
 * moves its window. toastByType picks an icon and colour for the message type, and toastCard lays
 * out the card. The timer and the card's close icon end the toast the same way: each writes false
 * into the shared state, and the next recomposition removes the Dialog.
 */
package br.com.velrerix.uids.widgets.snack_bar

import android.view.Gravity
import android.view.WindowManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import designsystem.R
import kotlinx.coroutines.delay
import styles.emphasized
import theme.ICTheme as AppTheme

/**
 * The caller creates and owns showToast and sets it to true to show the toast. ICToast writes
 * false back when the toast ends. dialogGravity takes android.view.Gravity constants.
 */
@Composable
fun ICToast(
    title: String,
    description: String,
    messageType: MessageType,
    duration: ToastDuration = ToastDuration.Long,
    dialogGravity: Int = Gravity.BOTTOM,
    showToast: MutableState<Boolean>
) {
    // Hides the toast once the duration has elapsed
    LaunchedEffect(showToast.value) {
        // Keyed on showToast, so setting it true again while ICToast stays composed starts a new
        // timer; a later change to duration alone does not restart the timer.
        delay(duration.millis)
        // This also runs when the key is false. After the close icon writes false, the effect
        // restarts, waits the full duration and writes false again, which changes nothing. If the
        // effect is cancelled, this write is skipped.
        showToast.value = false
    }

    if (showToast.value) {
        // Back presses and outside taps are ignored, and onDismissRequest does nothing, so only
        // the timer or the close icon can end the toast. usePlatformDefaultWidth = false frees the
        // content from the platform's default dialog width.
        Dialog(
            onDismissRequest = {},
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            ),
            content = {
                // Positions the dialog window and removes its dimmed background
                val dialogWindowProvider =
                    LocalView.current.parent as DialogWindowProvider
                dialogWindowProvider.window.let {
                    // This is applied on every recomposition of the content. With the default
                    // Gravity.BOTTOM, the card sits at the bottom of the screen.
                    it.setGravity(dialogGravity)
                    it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }

                Box(modifier = Modifier.padding(AppTheme.spacing.container)) {
                    toastByType(
                        title = title,
                        description = description,
                        messageType = messageType,
                        dismissAction = { showToast.value = false }
                    )
                }
            }
        )
    }
}

@Composable
fun toastByType(
    title: String,
    description: String,
    dismissAction: () -> Unit,
    messageType: MessageType
) {
    // Each case differs only in icon and container colour. Warning reuses the info icon with the
    // warning colour.
    when (messageType) {
        MessageType.Error -> toastCard(
            icon = painterResource(R.drawable.ic_ds_circle_close),
            title = title,
            description = description,
            containerColor = AppTheme.colors.error,
            dismissAction = dismissAction
        )

        MessageType.Info -> toastCard(
            icon = painterResource(R.drawable.ic_ds_circle_info),
            title = title,
            description = description,
            containerColor = AppTheme.colors.info,
            dismissAction = dismissAction
        )

        MessageType.Success -> toastCard(
            icon = painterResource(R.drawable.ic_ds_circle_success),
            title = title,
            description = description,
            containerColor = AppTheme.colors.success,
            dismissAction = dismissAction
        )

        MessageType.Warning -> toastCard(
            icon = painterResource(R.drawable.ic_ds_circle_info),
            title = title,
            description = description,
            containerColor = AppTheme.colors.warning,
            dismissAction = dismissAction
        )
    }
}

@Composable
private fun toastCard(
    icon: Painter,
    title: String,
    description: String,
    containerColor: Color,
    dismissAction: () -> Unit
) {
    // onStatus is the content colour, so the icons and text share one colour for every message
    // type.
    Card(
        shape = AppTheme.shapes.card,
        colors = CardDefaults.cardColors(
            containerColor = containerColor,
            contentColor = AppTheme.colors.onStatus
        )
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The two weighted children split the header width 1 : 0.1. For example, a 330dp
            // header gives 300dp to the icon and title and 30dp to the close icon.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                    // The title is held to one line and the description below to two, and each
                    // ends in an ellipsis when cut.
                    Text(
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = emphasized(AppTheme.typography.title.medium)
                    )
                }

                // indication = null turns off the press ripple. A tap runs dismissAction, which in
                // ICToast writes false to showToast.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier
                        .weight(0.1f)
                        .size(24.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { dismissAction() }
                )
            }

            Text(
                text = description,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body.medium
            )
        }
    }
}
