/*
 * Renders the kids consent term as one scrolling list: a header with intro text, eight titled
 * sections, and a footer with reject and accept buttons. KidTermPage rebuilds the section list on
 * every composition. Each section's text comes from one of the helper functions below, which must
 * be composable because they read string resources. Two sections mix fixed text with live values:
 * the child's name from the view model's form state, and the signed-in user's data from
 * UserSession. The two footer buttons are the only calls back into the view model.
 */
package br.com.velrerix.presentation.kids.screens.new_.pager_sections

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kidsnew.KidsNewEvent
import kidsnew.KidsNewFormState

import app.util.UserSession

import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.presentation.base.compose.widgets.custom_button.CustomLargeButton
import br.com.velrerix.presentation.base.compose.widgets.multi_text.CustomText
import br.com.velrerix.presentation.base.compose.widgets.multi_text.MultiTextWidget
import br.com.velrerix.presentation.kids.screens.new_.KidsNewViewModel

/**
 * Shows the term for the child being registered. The view model supplies the child's name and
 * receives the button actions.
 */
@Composable
fun KidTermPage(viewModel: KidsNewViewModel) {
    // The order of this list is the order the sections appear on screen. Each entry pairs a
    // string-resource title and a drawable with the text groups built by its helper.
    val sections = listOf(
        KidTermSection(
            title = stringResource(id = R.string.kids_term_holders),
            icon = R.drawable.ic_kids_term_group,
            texts = getHoldersText(viewModel)
        ),
        KidTermSection(
            title = stringResource(id = R.string.kids_term_goal),
            icon = R.drawable.ic_kids_term_lamp,
            texts = getGoalText()
        ),
        KidTermSection(
            title = stringResource(id = R.string.kids_term_personal_data),
            icon = R.drawable.ic_filled_person,
            texts = getPersonalDataText()
        ),
        KidTermSection(
            title = stringResource(id = R.string.kids_term_quality_and_veracity),
            icon = R.drawable.ic_kids_term_check,
            texts = getQualityAndVeracityText()
        ),
        KidTermSection(
            title = stringResource(id = R.string.kids_term_data_right),
            icon = R.drawable.ic_kids_term_bank,
            texts = getDataRightText()
        ),
        KidTermSection(
            title = stringResource(id = R.string.kids_term_data_sharing),
            icon = R.drawable.ic_kids_term_star,
            texts = getDataSharingText()
        ),
        KidTermSection(
            title = stringResource(id = R.string.kids_term_security_measures),
            icon = R.drawable.ic_kids_download,
            texts = getSecurityMeasuresText()
        ),
        KidTermSection(
            title = stringResource(id = R.string.kids_term_conditions_acceptance),
            icon = R.drawable.ic_warning,
            texts = getConditionsAcceptanceText()
        )
    )

    // The column has three parts in a fixed order: one header item, one item per section, and one
    // footer item. All of them scroll together inside the 16dp padding.
    LazyColumn(
        modifier = Modifier.padding(16.dp)
    ) {
        // The header is a single lazy item, so its three texts and spacers are always laid out as
        // one block above the first section.
        item {
            Text(
                text = stringResource(R.string.kids_new_default_text),
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.kids_term_intro_title),
                style = MaterialTheme.typography.h5,
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(text = stringResource(R.string.kids_term_intro))
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The index is discarded. Each section becomes one MultiTextWidget built from its icon,
        // title and text groups.
        itemsIndexed(sections) { _, item ->
            MultiTextWidget(
                iconResource = item.icon,
                title = item.title,
                texts = item.texts
            )
        }

        // The footer sits after the last section, so the user reaches the buttons only by
        // scrolling past the whole term.
        item {
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // Reject does not send an event. It calls toggleEnabled on the view model, while
            // accept sends KidsNewEvent.Submit.
            CustomLargeButton(
                text = stringResource(R.string.kids_term_reject_term_button),
                onClick = { viewModel.toggleEnabled() },
                outlined = true,
                color = MaterialTheme.colors.error
            )
            Spacer(modifier = Modifier.height(16.dp))
            CustomLargeButton(
                text = stringResource(R.string.kids_term_accept_term_button),
                onClick = { viewModel.onEvent(KidsNewEvent.Submit) },
            )
        }
    }
}

/**
 * Builds one group of four pieces that alternate fixed text with a bold, primary-colored value.
 * The first value is the child's name and the second is the session person's full name. The cast
 * requires formState to hold a KidsNewFormState when this composes; any other state type throws.
 */
@Composable
fun getHoldersText(viewModel: KidsNewViewModel): List<List<CustomText>> {
    return listOf(
        listOf(
            CustomText(stringResource(R.string.kids_term_holders_main)),
            CustomText(
                (viewModel.formState.value as KidsNewFormState).name,
                isBold = true,
                color = { MaterialTheme.colors.primary }
            ),
            CustomText(stringResource(R.string.kids_term_holders_responsible)),
            CustomText(
                UserSession.current.person?.fullName.toString(),
                isBold = true,
                color = { MaterialTheme.colors.primary }
            )
        )
    )
}

/**
 * Builds one group of three pieces with the session user's name in bold between two fixed texts.
 * If the user or the name is null, orEmpty leaves an empty middle piece, so the surrounding
 * sentence still renders.
 */
@Composable
fun getGoalText(): List<List<CustomText>> {
    return listOf(
        listOf(
            CustomText(stringResource(R.string.kids_term_goal_first_description)),
            CustomText(
                UserSession.current.user?.name.orEmpty(),
                isBold = true
            ),
            CustomText(stringResource(R.string.kids_term_goal_second_description))
        )
    )
}

/**
 * Unlike the other helpers, this one returns five groups of one piece each, one per kind of
 * personal data collected. Most other helpers return a single group.
 */
@Composable
fun getPersonalDataText(): List<List<CustomText>> {
    return listOf(
        listOf(
            CustomText(stringResource(R.string.kids_term_personal_data_resposible_name))
        ),
        listOf(
            CustomText(stringResource(R.string.kids_term_personal_data_responsible_email))
        ),
        listOf(
            CustomText(stringResource(R.string.kids_term_personal_data_birthday))
        ),
        listOf(
            CustomText(stringResource(R.string.kids_term_personal_data_health))
        ),
        listOf(
            CustomText(stringResource(R.string.kids_term_personal_data_religious_conviction))
        )
    )
}

/**
 * Builds one group holding one fixed text. The data-right, data-sharing, security and acceptance
 * helpers below use the same shape.
 */
@Composable
fun getQualityAndVeracityText(): List<List<CustomText>> {
    return listOf(
        listOf(
            CustomText(stringResource(R.string.kids_term_quality_and_veracity_description))
        )
    )
}

@Composable
fun getDataRightText(): List<List<CustomText>> {
    return listOf(
        listOf(
            CustomText(stringResource(R.string.kids_term_data_right_description))
        )
    )
}

@Composable
fun getDataSharingText(): List<List<CustomText>> {
    return listOf(
        listOf(
            CustomText(stringResource(R.string.kids_term_data_sharing_description))
        )
    )
}

@Composable
fun getSecurityMeasuresText(): List<List<CustomText>> {
    return listOf(
        listOf(
            CustomText(stringResource(R.string.kids_term_security_measures_description))
        )
    )
}

/**
 * Builds the last section, whose text comes just before the reject and accept buttons in the
 * footer.
 */
@Composable
fun getConditionsAcceptanceText(): List<List<CustomText>> {
    return listOf(
        listOf(
            CustomText(stringResource(R.string.kids_term_conditions_acceptance_description))
        )
    )
}
