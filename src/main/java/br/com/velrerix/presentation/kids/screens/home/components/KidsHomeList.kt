/*
 * Shows the kids home content from a paged list of kids. When the list has no items, it shows a
 * message with a button that opens the new-kid screen. Otherwise it shows a lazy column of kid
 * rows, and tapping a row opens that kid's detail screen. ScreenMessage supplies the empty-state
 * layout.
 */
package br.com.velrerix.presentation.kids.screens.home.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomButton
import br.com.velrerix.presentation.kids.navigation.KidsNavigation
import br.com.velrerix.presentation.kids.screens.home.KidsItem
import br.com.velrerix.domain.model.kids.Kid
import paging.PagedList

@Composable
fun KidsHomeList(
    modifier: Modifier = Modifier,
    kids: PagedList<Kid>,
    navHostController: NavHostController,
) {
    // Only the loaded items decide the branch. The caller's modifier is applied only to the list,
    // not to the empty message.
    if (kids.items.isEmpty()) {
        ScreenMessage(
            text = stringResource(id = R.string.kids_home_no_kids_message),
            buttonText = stringResource(id = R.string.kids_home_no_kids_button_text),
            action = { navHostController.navigate(KidsNavigation.KidsNewRoute.screen.route()) },
        )
    } else {
        // The 16dp spacedBy gap also falls between the spacers and the first and last rows.
        LazyColumn(
            modifier = modifier,
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // This 8dp spacer plus the 16dp arrangement gap puts 24dp above the first row.
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Clip comes before clickable, so the touch ripple stays inside the medium shape.
            items(kids.items) { kid ->
                KidsItem(
                    kid = kid,
                    modifier = Modifier.clip(MaterialTheme.shapes.medium)
                        .clickable {
                            // The detail route is built from this row's kid id.
                            navHostController.navigate(KidsNavigation.KidsDetailRoute.screen.route(kid.id))
                        },
                )
            }

            item {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

@Composable
fun ScreenMessage(
    text: String,
    buttonText: String,
    action: () -> Unit,
) {
    // Padding comes before background, so the 16dp bottom padding is left without the background
    // color.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(bottom = 16.dp)
            .background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                bottom = 12.dp,
            ),
        )

        // The button runs the caller's action directly, with no extra handling here.
        CustomButton(
            text = buttonText,
            action = action,
            color = MaterialTheme.colors.onPrimary,
        )
    }
}
