/*
 * Renders a child's restrictions as one summary card of icon rows, followed by a detail card for
 * each free-text field that has content. KidsRestrictionsCard stacks a CustomCard whose content is
 * RestrictionItems, then calls KidsRestrictionsDetailCard for food, allergy, special and other
 * text. RestrictionItems turns each field into a Boolean? for RestrictionItem. showPhoto and
 * canGoAlone pass through unchanged, while each text field becomes true when it is non-empty.
 * RestrictionItem uses that value to pick the opacity, tint and which of its two texts to show,
 * and treats null the same as false.
 */
package br.com.velrerix.presentation.kids.screens.detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.UserSession
import br.com.cadena.smartradio.radiodeuseamorsaopaulo.R
import br.com.velrerix.domain.model.kids.KidsRestrictions
import br.com.velrerix.presentation.kids.screens.detail.widget.CustomCard

@Composable
fun KidsRestrictionsCard(
    restrictions: KidsRestrictions,
    modifier: Modifier = Modifier,
) {
    Column {
        // The caller's modifier is applied only to this summary card, not to the detail cards
        // below it.
        CustomCard(
            modifier = modifier,
            title = stringResource(id = R.string.kids_detail_restriction_section),
            content = { RestrictionItems(restrictions) }
        )

        // Each detail card draws nothing when its field is null or empty, so only filled-in fields
        // add cards, always in the order food, allergy, special, other.
        KidsRestrictionsDetailCard(
            title = stringResource(id = R.string.kids_detail_restriciton_food_section),
            content = restrictions.food,
        )

        KidsRestrictionsDetailCard(
            title = stringResource(id = R.string.kids_detail_restriciton_allergy_section),
            content = restrictions.allergy,
        )

        KidsRestrictionsDetailCard(
            title = stringResource(id = R.string.kids_detail_restriciton_special_section),
            content = restrictions.special,
        )

        // The "other" field has no matching icon row in RestrictionItems and only appears here,
        // under the observations title.
        KidsRestrictionsDetailCard(
            title = stringResource(id = R.string.kids_detail_observations_section),
            content = restrictions.other,
        )
    }
}

/**
 * Draws one icon-plus-text row and styles it from a three-state flag, where only an explicit true
 * counts as the positive state.
 */
@Composable
fun RestrictionItem(
    modifier: Modifier = Modifier,
    restriction: Boolean?,
    icon: Painter,
    positiveText: String,
    negativeText: String,
) {
    Row(
        modifier = modifier.padding(top = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both false and null give 0.6, so a missing value is shown dimmed, the same as a negative
        // answer.
        val alpha = if (restriction == true) {
            1f
        } else {
            0.6f
        }

        val tint = if (restriction == true) {
            colorResource(id = R.color.on_surface)
        } else {
            colorResource(id = R.color.on_surface_variant)
        }

        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .alpha(alpha = alpha),
            tint = tint
        )
        Spacer(modifier = Modifier.width(8.dp))

        // This holds the display String itself, not a resource id. For example, restriction = null
        // selects negativeText.
        val textRes = if (restriction == true) {
            positiveText
        } else {
            negativeText
        }

        Text(
            text = textRes,
            fontSize = 18.sp,
        )
    }
}

@Composable
fun RestrictionItems(restrictions: KidsRestrictions) {
    Column {
        // For photos, true means permission. showPhoto = true picks the no-restriction icon with
        // "can take photo", while false or null picks the restriction icon with "can't take
        // photo".
        RestrictionItem(
            restriction = restrictions.showPhoto,
            icon = if (restrictions.showPhoto == true) {
                painterResource(id = R.drawable.ic_kids_no_restriction_photo)
            } else {
                painterResource(id = R.drawable.ic_kids_restriction_photo)
            },
            positiveText = stringResource(R.string.kids_detail_restriction_can_take_photo),
            negativeText = stringResource(R.string.kids_detail_restriction_cant_take_photo),
        )

        // The text fields become non-null Booleans. For example, null or "" gives false, so the
        // row shows the negative text at 0.6 alpha. Any non-empty string, even " ", gives true,
        // because isNullOrEmpty does not trim.
        RestrictionItem(
            restriction = !restrictions.food.isNullOrEmpty(),
            icon = painterResource(id = R.drawable.ic_kids_restriction_food),
            positiveText = stringResource(R.string.kids_detail_has_restriction_food),
            negativeText = stringResource(R.string.kids_detail_no_restriction_food),
        )

        RestrictionItem(
            restriction = !restrictions.allergy.isNullOrEmpty(),
            icon = painterResource(id = R.drawable.ic_kids_restriction_allergies),
            positiveText = stringResource(R.string.kids_detail_has_restriction_allergy),
            negativeText = stringResource(R.string.kids_detail_no_restriction_allergy),
        )

        RestrictionItem(
            restriction = !restrictions.special.isNullOrEmpty(),
            icon = painterResource(id = R.drawable.ic_kids_special_needs),
            positiveText = stringResource(R.string.kids_detail_has_restriction_special),
            negativeText = stringResource(R.string.kids_detail_no_restriction_special),
        )

        // This is read from the session singleton each time the composable runs, and the
        // can-go-alone row appears only when the flag comes back true.
        val isCheckInAuthorized = UserSession.getInstance().getBoolean("CHECK_IN_CHECK_OUT_AUTHORIZED_CHILDREN", false)

        if (isCheckInAuthorized) {
            // canGoAlone is passed as is, so a null value shows the can't-go-alone text.
            RestrictionItem(
                restriction = restrictions.canGoAlone,
                icon = painterResource(id = R.drawable.ic_kids_can_go_alone),
                positiveText = stringResource(R.string.kids_detail_can_go_alone),
                negativeText = stringResource(R.string.kids_detail_cant_go_alone),
            )
        }
    }
}
