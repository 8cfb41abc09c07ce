/*
 * Renders the kids notification screen in Compose. KidsNotificationScreen reads the view model's
 * uiState and passes it to KidsNotificationList. That function shows a list, an empty message, an
 * error message or a blank box, depending on the KidState subtype. KidsNotificationItem draws each
 * entry as a date line above a card with a category-coloured stripe. KidsNotificationButtons then
 * adds controls chosen by the entry's Authorization. Pull-to-refresh and the error retry both call
 * viewModel.refresh(). The refresh indicator is on exactly while the state is Loading, so the view
 * model's emitted state alone drives refresh progress.
 */
package br.com.velrerix.presentation.kids.screens.notification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.Authorization
import br.com.velrerix.presentation.base.compose.VelrerixTheme
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomOutlinedButton
import br.com.velrerix.presentation.base.compose.widgets.swipe_refresh.CustomSwipeRefresh
import br.com.velrerix.presentation.base.compose.widgets.topbar.TopBar
import br.com.velrerix.presentation.kids.screens.home.components.ScreenMessage
import notification.KidsNotification
import notification.NotificationCategory
import paging.PagedList
import state.KidState

/**
 * Entry point for the screen; the back arrow and the empty-state button both leave through
 * navigateUp on the same controller.
 */
@Composable
fun KidsNotificationScreen(
    navHostController: NavHostController,
    viewModel: KidsNotificationViewModel
) {
    VelrerixTheme {
        Scaffold(
            topBar = {
                TopBar(
                    title = stringResource(R.string.kids_notification_toolbar_title),
                    onBackPressed = { navHostController.navigateUp() }
                )
            }
        ) { padding ->

            val notificationListUI by viewModel.uiState.collectAsState()

            // The Scaffold padding is applied here so the content starts below the top bar instead
            // of underneath it.
            Column(
                modifier = Modifier.padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // isRefreshing is derived from the collected state rather than stored locally. A
                // pull calls refresh(), and the spinner stays on until the view model emits
                // something other than Loading.
                CustomSwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing = notificationListUI is KidState.Loading),
                    onRefresh = {
                        viewModel.refresh()
                    }
                ) {
                    // The whole state object is passed down so the list can choose its own
                    // content, including the error retry that needs the view model.
                    KidsNotificationList(
                        notificationList = notificationListUI,
                        viewModel = viewModel,
                        navHostController = navHostController
                    )
                }
            }
        }
    }
}

/**
 * The default of Loading only applies when a caller omits the argument; the screen above always
 * passes the collected state.
 */
@Composable
fun KidsNotificationList(
    notificationList: KidState<PagedList<KidsNotification>> = KidState.Loading(),
    viewModel: KidsNotificationViewModel,
    navHostController: NavHostController
) {
    // The branches are tried in order. Any KidState subtype other than Processed, Loading or Error
    // falls to the last branch and draws nothing.
    when {
        notificationList is KidState.Processed -> {
            val processed = notificationList as KidState.Processed<PagedList<KidsNotification>>
            // A Processed result with zero items counts as empty. It shows a message whose button
            // returns to the previous destination instead of retrying.
            if (processed.result.items.isEmpty()) {
                ScreenMessage(
                    text = stringResource(R.string.kids_notification_empty_message),
                    buttonText = stringResource(R.string.kids_notification_empty_button_text)
                ) {
                    navHostController.navigateUp()
                }
            } else {

                // Only the items of the PagedList are rendered; this branch never reads or
                // requests any further page.
                val listItems = processed.result.items

                LazyColumn {
                    // Items are keyed by position only, so each row is identified by its index in
                    // the current list.
                    items(listItems) { notification ->
                        KidsNotificationItem(notification)
                    }
                }
            }
        }
        // An empty full-size box keeps the refresh container filled while loading, so the pull
        // indicator has an area to appear over.
        notificationList is KidState.Loading -> { Box(modifier = Modifier.fillMaxSize()) }
        // The retry button calls the same refresh() as the pull gesture, which moves the state
        // back through Loading.
        notificationList is KidState.Error -> ScreenMessage(
            text = stringResource(R.string.error_loading_label),
            buttonText = stringResource(R.string.label_try_again)
        ) {
            viewModel.refresh()
        }
        else -> {}
    }
}

@Composable
fun KidsNotificationItem(kidsNotification: KidsNotification) {

    Column(
        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            Text(text = kidsNotification.date)
        }
        // The card sits 10dp below the right-aligned date row. Together with the column padding,
        // each entry takes at least 16dp of vertical padding.
        Card(
            modifier = Modifier.padding(top = 10.dp),
            shape = MaterialTheme.shapes.medium
        ) {
            // IntrinsicSize.Min gives this row a definite height taken from its tallest child, the
            // text column. Without it, fillMaxHeight on the stripe would have no bound inside the
            // lazy list.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start
            ) {
                // The 10dp stripe stretches to the row's intrinsic height. Its colour comes from
                // the resource id held by the notification's category.
                Box(
                    Modifier
                        .width(10.dp)
                        .fillMaxHeight()
                        .background(colorResource(id = kidsNotification.category.colorResource))
                )
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = kidsNotification.title,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily.Default
                    )
                    // For NONE entries this 18dp spacer comes before the description, and
                    // KidsNotificationButtons adds another 18dp after it. Those entries therefore
                    // get 36dp of extra spacing in place of a button row.
                    if (kidsNotification.authorization == Authorization.NONE) {
                        Spacer(modifier = Modifier.height(18.dp))
                    }
                    Text(
                        text = kidsNotification.description,
                        modifier = Modifier.padding(top = 16.dp),
                        color = colorResource(id = R.color.on_surface_variant),
                        fontSize = 16.sp, fontFamily = FontFamily.Default
                    )

                    // The button row is chosen only by the authorization value, not by the
                    // category or the text.
                    KidsNotificationButtons(buttonType = kidsNotification.authorization)
                }
            }
        }
    }
}

@Suppress("LongMethod")
@Composable
fun KidsNotificationButtons(buttonType: Authorization) {

    // Each Authorization value maps to a different layout: a single disabled status button, a pair
    // of choice buttons, or only spacing.
    when (buttonType) {
        Authorization.AUTHORIZED -> {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.Start
            ) {

                // With weights 5.5 and 4.5, the spacer takes 55% of the free width and the
                // disabled button the remaining 45%. For a 300dp row that is 165dp and 135dp,
                // pushing the button to the end.
                Spacer(modifier = Modifier.weight(5.5f))

                // The button is disabled, so it only shows the authorized status.
                CustomOutlinedButton(
                    modifier = Modifier.weight(4.5f),
                    text = stringResource(R.string.kids_notification_option_authorized),
                    color = MaterialTheme.colors.primary,
                    onClick = {
                        TODO()
                    },
                    enabled = false
                )
            }
        }
        Authorization.UNAUTHORIZED -> {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {

                // Both buttons weigh 1, so after the fixed 52dp gap they split the rest equally. A
                // 300dp row gives each 124dp.
                CustomOutlinedButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.kids_notification_option_no),
                    color = colorResource(id = R.color.on_surface_variant),
                    onClick = {
                        TODO()
                    }
                )
                Spacer(modifier = Modifier.width(52.dp))

                CustomOutlinedButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.kids_notification_option_yes),
                    color = colorResource(id = R.color.secondary),
                    onClick = {
                        TODO()
                    }
                )
            }
        }
        Authorization.NONE -> {
            // No buttons are drawn here; only vertical space is added.
            Spacer(modifier = Modifier.height(18.dp))
        }
        else -> {}
    }
}

@Preview
@Composable
fun KidsNotificationCardPreview() {
    VelrerixTheme {
        // Preview sample with UNAUTHORIZED authorization, so the card shows the two-button layout.
        KidsNotificationItem(
            KidsNotification(
                date = "12/12/2021",
                authorization = Authorization.UNAUTHORIZED,
                title = "Notificação 1",
                description = "Descrição da notificação",
                category = NotificationCategory.KDA
            )
        )
    }
}
